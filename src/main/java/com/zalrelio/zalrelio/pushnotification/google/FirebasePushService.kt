/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message goes to the common push
 * handler, and a new token runs push configuration again.
 */
package com.zalrelio.zalrelio.pushnotification.google

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalrelio.common.pushnotification.KlPushManager
import com.zalrelio.zalrelio.pushnotification.CommonPushMessageHandler_

class FirebasePushService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val commonPushMessageHandler = CommonPushMessageHandler_.getInstance_(this)
        commonPushMessageHandler.handlePushMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        // The token is not passed on, and if create returns null, configuration is skipped.
        KlPushManager.create(this)?.configPush()
    }
}
