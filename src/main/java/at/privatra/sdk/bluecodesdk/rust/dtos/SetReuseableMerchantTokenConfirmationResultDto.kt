/*
 * Builds the Gson-mapped outcome of a reusable merchant token confirmation from one of three
 * sources. toDto reads the merchant name, type and recurring amount from a JSON string, and takes
 * the card id and currency code from the UI dto. toErrorDto uses only the UI dto, and toTimeoutDto
 * uses only the JSON. Error and timeout results leave formattedAmount empty.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

data class SetReuseableMerchantTokenConfirmationResultDto(
    @SerializedName("resultType") val resultType: ReuseableMerchantTokenConfirmationResultType,
    @SerializedName("merchant") val merchant: String,
    @SerializedName("cardId") val cardId: String,
    @SerializedName("formattedAmount") val formattedAmount: String,
) {
    companion object {
        /**
         * A non-null type overrides the JSON "type" field. JSONObject throws JSONException if a
         * key is missing or if recurring_amount cannot be read as an int.
         */
        fun toDto(
            json: String,
            uiDto: ReuseableMerchantTokenDto,
            type: ReuseableMerchantTokenConfirmationResultType? = null
        ): SetReuseableMerchantTokenConfirmationResultDto {
            val jsonObject = JSONObject(json)
            return SetReuseableMerchantTokenConfirmationResultDto(
                resultType = type ?: ReuseableMerchantTokenConfirmationResultType.toDto(jsonObject.getString("type")),
                merchant = jsonObject.getString("merchant_name"),
                cardId = uiDto.cardId,
                formattedAmount = jsonObject.getInt("recurring_amount").formatAmount(
                    jsonObject.getString("currency_symbol"),
                    uiDto.currencyCode
                )
            )
        }

        /**
         * Falls back to DECLINED when no type is given, and reads no JSON.
         */
        fun toErrorDto(
            uiDto: ReuseableMerchantTokenDto,
            type: ReuseableMerchantTokenConfirmationResultType? = null
        ): SetReuseableMerchantTokenConfirmationResultDto =
            SetReuseableMerchantTokenConfirmationResultDto(
                resultType = type ?: ReuseableMerchantTokenConfirmationResultType.DECLINED,
                merchant = uiDto.merchant,
                cardId = uiDto.cardId,
                formattedAmount = ""
            )

        /**
         * The card id comes from the JSON's card_id key, because no UI dto is passed here.
         */
        fun toTimeoutDto(json: String): SetReuseableMerchantTokenConfirmationResultDto {
            val jsonObject = JSONObject(json)
            return SetReuseableMerchantTokenConfirmationResultDto(
                resultType = ReuseableMerchantTokenConfirmationResultType.TIMEOUT,
                merchant = jsonObject.getString("merchant_name"),
                cardId = jsonObject.getString("card_id"),
                formattedAmount = ""
            )
        }
    }
}
