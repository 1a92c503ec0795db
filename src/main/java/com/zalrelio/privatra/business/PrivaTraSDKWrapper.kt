/*
 * Declares operations to start a merchant transaction from a scheme, base URL, parameters and
 * handler, and to set remote push notifications.
 */
package com.zalrelio.privatra.business

import com.zalrelio.privatra.emobility.usecase.PrivaTraMerchantTransactionHandler

interface PrivaTraSDKWrapper {
    /**
     * Parameters arrive as a LinkedHashMap, so their iteration order is insertion order.
     */
    fun initialiseMerchantTransaction(
        scheme: String,
        baseUrl: String,
        parameters: LinkedHashMap<String, Any>,
        privaTraMerchantTransactionHandler: PrivaTraMerchantTransactionHandler,
    )

    fun setRemotePushNotification()
}
