/*
 * Turns an approved-authorisation JSON payload into an event holding the card, merchant, currency,
 * integer amount and transaction id. A null payload returns null.
 */
package at.privatra.sdk.token

import org.json.JSONObject

data class BCTokenDMSAuthorizationSuccessful(
    override val cardId: String,
    val merchantName: String,
    val currencyCode: String,
    val currencySymbol: String,
    val authorisationAmount: Int,
    val transactionId: String
) : BCTokenDMSEvent(cardId) {
    companion object {
        fun fromJson(jsonObject: JSONObject?): BCTokenDMSAuthorizationSuccessful? {
            return jsonObject?.let {
                val cardId = it.getString("card_id")
                val merchantName = it.getString("merchant_name")
                val currencyCode = it.getString("currency_code")
                val currencySymbol = it.getString("currency_symbol")
                // getInt accepts a number or a numeric string and throws JSONException when
                // "amount" is absent or cannot be converted to an int.
                val authorisationAmount = it.getInt("amount")
                // The transaction id comes from the "trx_id" key, which the failed-authorisation
                // parser does not read.
                val transactionId = it.getString("trx_id")

                BCTokenDMSAuthorizationSuccessful(
                    cardId,
                    merchantName,
                    currencyCode,
                    currencySymbol,
                    authorisationAmount,
                    transactionId
                )
            }
        }
    }
}
