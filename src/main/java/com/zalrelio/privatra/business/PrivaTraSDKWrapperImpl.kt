/*
 * Forwards merchant-transaction and push-notification calls to the static BCUiSdk API. Transaction
 * callbacks from the SDK are relayed to the given handler's onRegistered, onUpdate and onError
 * methods, with status and data passed through for updates.
 */
package com.zalrelio.privatra.business

import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRemotePushNotification

import com.zalrelio.privatra.emobility.usecase.PrivaTraMerchantTransactionHandler

import java.util.LinkedHashMap

class PrivaTraSDKWrapperImpl : PrivaTraSDKWrapper {

    override fun initialiseMerchantTransaction(
        scheme: String,
        baseUrl: String,
        parameters: LinkedHashMap<String, Any>,
        privaTraMerchantTransactionHandler: PrivaTraMerchantTransactionHandler,
    ) {
        // The parameter map is passed as the request body, and LinkedHashMap keeps its entries in
        // insertion order.
        BCUiSdk.initialiseMerchantTransaction(appScheme = scheme,
            url = baseUrl,
            body = parameters,
            onRegistered = {
                privaTraMerchantTransactionHandler.onRegistered()
            },
            onUpdate = { status, privaTraMerchantTransactionData ->
                privaTraMerchantTransactionHandler.onUpdate(status, privaTraMerchantTransactionData)
            },
            onError = {
                privaTraMerchantTransactionHandler.onError()
            })
    }
    override fun setRemotePushNotification() {
        // The notification type is a fixed string with a null value, so every call sends the same
        // notification.
        BCUiSdk.setRemotePushNotification(
            BCUiRemotePushNotification(
                notificationType = "settingsFindStoresNotification",
                value = null,
            ),
        )
    }
}
