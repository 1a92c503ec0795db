/*
 * Builds an authorization confirmation event for a card from a JSON object, mapping snake_case
 * keys onto the fields and passing the card id to BCTokenDMSEvent.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDMSAuthorizationConfirmationRequest(
    override val cardId: String,
    val headerMessage: String?,
    val merchantName: String,
    val currencyCode: String,
    val currencySymbol: String,
    val authorisationAmount: Int,
    val authorisationId: String,
    val swipeMessage: String?,
    val uniqueRequestId: String
) : BCTokenDMSEvent(cardId) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject?): BCTokenDMSAuthorizationConfirmationRequest? {
            // A null object gives null; a missing required key, or an authorisation_amount not
            // readable as an int, makes getString or getInt throw JSONException.
            return jsonObject?.let {
                // Arguments are positional in constructor order, so adding or moving a field means
                // changing this call too.
                BCTokenDMSAuthorizationConfirmationRequest(
                    it.getString("card_id"),
                    it.getNullableString("header_message"),
                    it.getString("merchant_name"),
                    it.getString("currency_code"),
                    it.getString("currency_symbol"),
                    it.getInt("authorisation_amount"),
                    it.getString("authorisation_id"),
                    it.getNullableString("swipe_message"),
                    it.getString("unique_request_id")
                )
            }
        }
    }
}
