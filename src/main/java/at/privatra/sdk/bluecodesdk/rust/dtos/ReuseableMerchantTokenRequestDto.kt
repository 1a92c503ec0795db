/*
 * Turns a snake_case JSON payload for a recurring merchant charge into a camelCase, Gson-annotated
 * request object. toDto reads each key with org.json, builds a display amount through
 * formatAmount, and keeps the untouched input as the payload to sign.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class ReuseableMerchantTokenRequestDto(
    @SerializedName("payloadToSign") val payloadToSign: String,
    @SerializedName("uniqueRequestId") val uniqueRequestId: String,
    @SerializedName("recurringTokenId") val recurringTokenId: String,
    @SerializedName("formattedAmount") val formattedAmount: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("currencySymbol") val currencySymbol: String,
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("cardId") val cardId: String,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("headerLabel") val headerLabel: String?,
    @SerializedName("footerLabel") val footerLabel: String?
) {
    companion object {
        /**
         * Required keys are read with getString or getInt, which throw JSONException when a key is
         * missing or cannot be converted; only the two labels are optional.
         */
        fun toDto(json: String): ReuseableMerchantTokenRequestDto {
            val jsonObject = JSONObject(json)

            val cardId = jsonObject.getString("card_id")
            val uniqueRequestId = jsonObject.getString("unique_request_id")
            val merchant = jsonObject.getString("merchant_name")
            val amount = jsonObject.getInt("recurring_amount")
            val currencySymbol = jsonObject.getString("currency_symbol")
            val currencyCode = jsonObject.getString("currency_code")
            // The Int amount is used only here; formatAmount combines it with the symbol and code
            // into the display text.
            val formattedAmount = amount.formatAmount(currencySymbol, currencyCode)
            // The same key is read again as text, so amount stays as sent: 1250 becomes "1250",
            // not a formatted value.
            val plainAmount = jsonObject.getString("recurring_amount")
            val plainCurrencySymbol = jsonObject.getString("currency_symbol")
            val plainCurrencyCode = jsonObject.getString("currency_code")
            val recurringTokenId = jsonObject.getString("recurring_token_id")
            // optString gives an empty string instead of an error when a label key is absent.
            val headerLabel = jsonObject.optString("header_label")
            val footerLabel = jsonObject.optString("footer_label")

            // payloadToSign receives the original json string unchanged, not a re-serialized copy.
            return ReuseableMerchantTokenRequestDto(
                payloadToSign = json,
                uniqueRequestId = uniqueRequestId,
                recurringTokenId = recurringTokenId,
                formattedAmount = formattedAmount,
                amount = plainAmount,
                currencySymbol = plainCurrencySymbol,
                currencyCode = plainCurrencyCode,
                cardId = cardId,
                merchant = merchant,
                headerLabel = headerLabel,
                footerLabel = footerLabel,
            )
        }
    }
}
