/*
 * Stand-in for the Huawei push kit (HMS, not served): there is no push service here; getToken fails as it does on a
 * device without the service, and topic (un)subscriptions do nothing.
 */
package com.huawei.hms.push

import android.content.Context

class HmsMessaging private constructor() {
    fun turnOnPush() {}

    fun subscribe(topic: String?) {}

    fun unsubscribe(topic: String?) {}

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = HmsMessaging()
    }
}
