/*
 * Maps a confirmation-timeout JSON payload to an event with the card, merchant, transaction id and
 * an amount kept as text. A null input gives null.
 */
package at.privatra.sdk.token

import org.json.JSONObject

data class BCTokenDMSAuthorizationTimeout(
    override val cardId: String,
    val formattedAmount: String,
    val merchantName: String,
    val transactionId: String
) : BCTokenDMSEvent(cardId) {
    companion object {
        fun fromJson(jsonObject: JSONObject?): BCTokenDMSAuthorizationTimeout? {
            return jsonObject?.let {
                val cardId = it.getString("card_id")
                val merchantName = it.getString("merchant_name")
                val transactionId = it.getString("trx_id")
                // Here "amount" is read as a string, unlike the integer amounts of the other
                // events, and the arguments below follow constructor order, not read order.
                val formattedAmount = it.getString("amount")

                BCTokenDMSAuthorizationTimeout(
                    cardId,
                    formattedAmount,
                    merchantName,
                    transactionId
                )
            }
        }
    }
}
