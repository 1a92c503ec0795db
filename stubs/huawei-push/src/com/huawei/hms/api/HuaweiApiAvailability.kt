/*
 * Stand-in for the Huawei mobile services check (HMS base, not served): the services are never present here.
 */
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {
    /** ConnectionResult.SERVICE_MISSING (1): no Huawei mobile services on this device. */
    fun isHuaweiMobileServicesAvailable(context: Context): Int = SERVICE_MISSING

    companion object {
        private const val SERVICE_MISSING = 1
        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
