/*
 * Builds a declined-authorisation event from a JSON payload, carrying the card, merchant, currency
 * and amount. A null payload yields null instead of an event.
 */
package at.privatra.sdk.token

import org.json.JSONObject

data class BCTokenDMSAuthorizationFailed(
    override val cardId: String,
    val merchantName: String,
    val currencyCode: String,
    val currencySymbol: String,
    val authorisationAmount: Int
) : BCTokenDMSEvent(cardId) {
    companion object {
        /**
         * Each field is read with the throwing org.json getters, so a missing key or a non-integer
         * "amount" raises JSONException instead of producing a partial event.
         */
        fun fromJson(jsonObject: JSONObject?): BCTokenDMSAuthorizationFailed? {
            return jsonObject?.let {
                val cardId = it.getString("card_id")
                val merchantName = it.getString("merchant_name")
                val currencyCode = it.getString("currency_code")
                val currencySymbol = it.getString("currency_symbol")
                val authorisationAmount = it.getInt("amount")

                BCTokenDMSAuthorizationFailed(
                    cardId,
                    merchantName,
                    currencyCode,
                    currencySymbol,
                    authorisationAmount
                )
            }
        }
    }
}
