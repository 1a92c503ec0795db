/*
 * Stand-in for the Huawei mobile services check (HMS base, not served): the services are present when their core
 * package (HMS Core, com.huawei.hwid) is installed on the device, as the real check looks for it; an ordinary test
 * device has none.
 */
package com.huawei.hms.api

import android.content.Context
import android.content.pm.PackageManager

class HuaweiApiAvailability private constructor() {
    /** ConnectionResult.SUCCESS (0) with HMS Core installed, else SERVICE_MISSING (1). */
    fun isHuaweiMobileServicesAvailable(context: Context): Int = try {
        if (context.packageManager?.getPackageInfo(SERVICES_PACKAGE, 0) != null) SUCCESS else SERVICE_MISSING
    } catch (e: PackageManager.NameNotFoundException) {
        SERVICE_MISSING
    }

    companion object {
        private const val SUCCESS = 0
        private const val SERVICE_MISSING = 1
        private const val SERVICES_PACKAGE = "com.huawei.hwid"
        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
