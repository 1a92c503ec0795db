/*
 * Gson model of one loyalty history entry, where points and createdOn arrive as strings and
 * pointsAvailableFrom may be missing. @Keep stops code shrinking from removing or renaming the
 * class.
 */
package com.zalrelio.xtra.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyHistoryResponse(
    @SerializedName("blocked") val blocked: Boolean,
    @SerializedName("code") val code: Int,
    @SerializedName("transaction") val transaction: Int,
    @SerializedName("createdOn") val createdOn: String,
    @SerializedName("points") val points: String,
    @SerializedName("pointsAvailableFrom") val pointsAvailableFrom: String? = null
)
