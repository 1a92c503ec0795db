/*
 * Stand-in for the Huawei push kit (HMS, not served): there is no push service here; getToken fails as it does on a
 * device without the service, and topic (un)subscriptions do nothing.
 */
package com.huawei.agconnect.config

import android.content.Context

/** The app's Huawei service configuration: none is bundled here, so every key reads as null. */
class AGConnectServicesConfig private constructor() {
    fun getString(path: String): String? = null

    companion object {
        @JvmStatic
        fun fromContext(context: Context): AGConnectServicesConfig = AGConnectServicesConfig()
    }
}
