/*
 * Works out which mobile services platform the device offers. It tries Google Play services first
 * and Huawei Mobile Services only if that fails. The answer is cached in a shared companion field.
 */
package com.zalrelio.map_commons.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

class CheckServiceAvailability {
    companion object {

        var serviceType: ServiceType? = null

        @JvmStatic
        fun getAvailableService(
            context: Context
        ): ServiceType {
            // Any cached value, including UNDEFINED, is returned without checking again. Setting
            // the public field back to null forces a new check.
            if(serviceType != null) return serviceType!!

            val googleServicesResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            if (googleServicesResult == ConnectionResult.SUCCESS) {
                serviceType = ServiceType.GOOGLE_SERVICES
                return serviceType!!
            }
            val hmsResult = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
            // If neither check succeeds, the result is UNDEFINED, which is cached as well.
            serviceType =  if(hmsResult == ConnectionResult.SUCCESS) {
                ServiceType.HUAWEI_SERVICES
            } else {
                ServiceType.UNDEFINED
            }
            return serviceType!!
        }

    }
}
