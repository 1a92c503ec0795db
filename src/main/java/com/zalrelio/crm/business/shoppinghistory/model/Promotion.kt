package com.zalrelio.crm.business.shoppinghistory.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class to represent summary of a promotion
 *
 * @property id Id of the promotion
 * @property desc Description text of the promotion
 * @property saving additional saving due to the promotion
 */
data class Promotion(
        @SerializedName("id") val id: String,
        @SerializedName("desc") val desc: String?,
        @SerializedName("saving") val saving: Int?
) : Serializable
