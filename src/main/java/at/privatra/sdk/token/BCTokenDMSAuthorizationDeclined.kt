/*
 * Parses a declined-authorization event for a card from JSON, reading its amount from the key
 * "amount" rather than "authorisation_amount".
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDMSAuthorizationDeclined(
    override val cardId: String,
    val merchantName: String,
    val currencyCode: String,
    val currencySymbol: String,
    val authorisationAmount: Int
) : BCTokenDMSEvent(cardId) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject?): BCTokenDMSAuthorizationDeclined? {
            // Null input yields null; every key is required, so a missing one throws JSONException
            // from getString or getInt.
            return jsonObject?.let {
                BCTokenDMSAuthorizationDeclined(
                    it.getString("card_id"),
                    it.getString("merchant_name"),
                    it.getString("currency_code"),
                    it.getString("currency_symbol"),
                    it.getInt("amount")
                )
            }
        }
    }
}
