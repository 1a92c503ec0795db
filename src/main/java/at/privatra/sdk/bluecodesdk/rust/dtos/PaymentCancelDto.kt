/*
 * Holds the details Gson maps to and from JSON for cancelling a payment identified by a barcode,
 * with each JSON key the same as its property name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Amounts and tips stay strings, formatted and raw side by side, so nothing is parsed here.
 */
data class PaymentCancelDto(
    @SerializedName("barcode") val barcode: String,
    @SerializedName("identifier") val identifier: String,
    @SerializedName("tokenRequired") val tokenRequired: Boolean,
    @SerializedName("formattedAmount") val formattedAmount: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("currencySymbol") val currencySymbol: String,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("acceptsTips") val acceptsTips: Boolean,
    @SerializedName("tips") val tips: String,
    @SerializedName("transactionType") val transactionType: String
)
