package com.zalrelio.common.util

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/**
 * Which mobile services (push, maps, location) the device offers.
 */
class CheckServiceAvailability {
    companion object {

        var serviceType: ServiceType? = null

        /**
         * Google Play services first, Huawei only when Google reports anything other than success; the first result
         * is kept for the process.
         */
        @JvmStatic
        fun getAvailableService(context: Context): ServiceType {
            serviceType?.let { return it }
            val type = when {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS ->
                    ServiceType.GOOGLE_SERVICES
                HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS ->
                    ServiceType.HUAWEI_SERVICES
                else -> ServiceType.UNDEFINED
            }
            serviceType = type
            return type
        }
    }
}
