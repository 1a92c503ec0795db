/*
 * Names when an overlay is shown. Gson maps the exact JSON strings through @SerializedName.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

enum class BCTokenDtoOverlayDisplayStrategy(val value: String) {
    @SerializedName("icon") ICON("icon"),
    @SerializedName("immediate") IMMEDIATE("immediate"),
    @SerializedName("paymentSuccess") PAYMENT_SUCCESS("paymentSuccess");

    companion object {
        /**
         * Same lookup as the other overlay enums: "PaymentSuccess" gives PAYMENT_SUCCESS, and an
         * unknown string throws.
         */
        fun byValue(value: String?) = value?.let { v -> values().first { v.equals(it.value, ignoreCase = true) } }
    }
}
