/*
 * Gson model for a profile response that is Java-Serializable; each field starts as null and stays
 * null when its JSON key is missing.
 */
package com.zalrelio.mpay.networking.model.gson

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetProfileResponse : Serializable {
    @SerializedName("status")
    val status: String? = null
    @SerializedName("paymentType")
    val paymentType: String? = null
    @SerializedName("addressId")
    val addressId: String? = null
}
