/*
 * Holds a short payment record read by Gson. It carries both uniqueCardId and cardId, plus an
 * exchange block that is null when its key is absent.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class PaymentDto(
    @SerializedName("uniqueCardId") val uniqueCardId: String,
    @SerializedName("formattedAmount") val formattedAmount: String,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("cardId") val cardId: String,
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("currencyExchangeDetails") val currencyExchangeDetails: CurrencyExchangeDto?
)
