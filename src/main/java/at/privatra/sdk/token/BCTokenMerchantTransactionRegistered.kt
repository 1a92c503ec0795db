/*
 * Parses the backend's JSON for a registered merchant transaction into an immutable value. The
 * value holds the check-in code, the transaction id and an optional acquirer authorization id.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a merchant transaction being registered
 */
data class BCTokenMerchantTransactionRegistered(
    val checkinCode: String,
    val transactionId: String,
    val acquirerAuthorizationId: String?,
) {

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenMerchantTransactionRegistered? {
            // Null input gives null rather than throwing, while malformed JSON or a missing
            // required key throws JSONException.
            if (null == json) {
                return null
            }

            val jsonObject = JSONObject(json)

            val checkinCode = jsonObject.getString("checkin_code")
            val transactionId = jsonObject.getString("transaction_id")
            // Only this field may end up null.
            val aquirerAuthorizationId: String? = jsonObject.getNullableString("acquirer_authorization_id")

            return BCTokenMerchantTransactionRegistered(
                checkinCode,
                transactionId,
                aquirerAuthorizationId,
            )
        }
    }
}
