/*
 * Holds a merchant token request for one card, including the amount both raw and formatted, with
 * each Gson key matching its property name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class MerchantTokenRequestDto(
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("merchantToken")
    val merchantToken: String,
    @SerializedName("formattedAmount")
    val formattedAmount: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("merchant")
    val merchant: String,
    @SerializedName("message")
    val message: String?
)
