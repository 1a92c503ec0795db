/*
 * Routes a known event type to the matching subclass parser, so callers get a single
 * BCTokenDMSEvent result for each type.
 */
package at.privatra.sdk.token

import org.json.JSONObject

sealed class BCTokenDMSEvent(open val cardId: String) {
    companion object {
        /**
         * The when covers every BCTokenDMSType constant, so adding a constant needs a new branch
         * here. A null payload passes through each parser and comes back as null.
         */
        fun fromJson(type: BCTokenDMSType, jsonObject: JSONObject?): BCTokenDMSEvent? {
            return when (type) {
                BCTokenDMSType.CONFIRMATION_REQUEST -> {
                    BCTokenDMSAuthorizationConfirmationRequest.fromJson(jsonObject)
                }
                BCTokenDMSType.APPROVED -> {
                    BCTokenDMSAuthorizationSuccessful.fromJson(jsonObject)
                }
                BCTokenDMSType.DECLINED_BY_USER -> {
                    // A decline by the user produces no event at all, whatever the payload holds.
                    null
                }
                BCTokenDMSType.DECLINED_GENERAL -> {
                    BCTokenDMSAuthorizationFailed.fromJson(jsonObject)
                }
                BCTokenDMSType.DECLINED_ISSUER_NOT_SUPPORTED -> {
                    BCTokenDMSAuthorizationDeclined.fromJson(jsonObject)
                }
                BCTokenDMSType.DECLINED_CONFIRMATION_TIMEOUT -> {
                    BCTokenDMSAuthorizationTimeout.fromJson(jsonObject)
                }
            }
        }
    }
}
