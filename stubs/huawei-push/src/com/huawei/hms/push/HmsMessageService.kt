/*
 * Stand-in for the Huawei push kit's HmsMessageService (HMS, not served): the service the push kit hands messages and
 * new tokens to; with no push kit on the device nothing calls it.
 */
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class HmsMessageService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage?) {}

    open fun onNewToken(token: String?, bundle: Bundle?) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
