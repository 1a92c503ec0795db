/*
 * Parses a transaction status JSON object into its raw transaction_state string. Null input
 * returns null, and malformed JSON or a missing transaction_state key throws JSONException.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

/**
 * Contains information about the state of the transaction
 */
data class BCTokenMerchantTransactionStatus(
    val transactionState: String,
) {

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenMerchantTransactionStatus? {
            if (null == json) {
                return null
            }

            val jsonObject = JSONObject(json)

            return BCTokenMerchantTransactionStatus(
                jsonObject.getString("transaction_state"),
            )
        }
    }
}
