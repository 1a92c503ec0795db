/*
 * Gson-mapped data class for a reusable merchant token: a payload to sign, token, request and card
 * identifiers, amount and currency as text, and the merchant name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * payloadToSign is the only field declared nullable; all others are non-null Strings.
 */
data class ReuseableMerchantTokenDto(
    @SerializedName("payloadToSign") val payloadToSign: String?,
    @SerializedName("recurringTokenId") val recurringTokenId: String,
    @SerializedName("uniqueId") val uniqueId: String,
    @SerializedName("cardId") val cardId: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("currencySymbol") val currencySymbol: String,
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("merchant") val merchant: String
)
