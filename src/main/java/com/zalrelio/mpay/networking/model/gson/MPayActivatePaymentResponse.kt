/*
 * Gson model for a payment-activation reply carrying a credit limit, its currency and a QR
 * payload, all nullable.
 */
package com.zalrelio.mpay.networking.model.gson

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MPayActivatePaymentResponse : Serializable {
    /**
     * Nullable, so a missing limit reads as null rather than 0.
     */
    @SerializedName("creditLimit")
    val creditLimit: Int? = null
    @SerializedName("currency")
    val currency: String? = null
    @SerializedName("paymentQR")
    val paymentQR: String? = null
}
