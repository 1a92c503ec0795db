/*
 * Stand-in for the Huawei push kit (HMS, not served): there is no push service here; getToken fails as it does on a
 * device without the service, and topic (un)subscriptions do nothing.
 */
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {
    /** Fails: there is no push service. */
    fun getToken(appId: String?, scope: String?): String? = throw java.io.IOException("push service not available")

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
