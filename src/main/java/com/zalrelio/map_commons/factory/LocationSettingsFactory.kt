/*
 * Picks the location-settings implementation for a service type: HUAWEI_SERVICES gets the Huawei
 * one, and every other ServiceType value falls through to the Google one, returned as
 * KlLocationSettings.
 */
package com.zalrelio.map_commons.factory

import com.zalrelio.map_commons.utils.ServiceType
import com.zalrelio.map_commons.location.GoogleLocationSettingsImpl
import com.zalrelio.map_commons.location.HuaweiLocationSettingsImpl
import com.zalrelio.map_commons.location.KlLocationSettings

class LocationSettingsFactory {

    companion object {
        fun initLocationSettings(type: ServiceType): KlLocationSettings {
            return if (type == ServiceType.HUAWEI_SERVICES) {
                HuaweiLocationSettingsImpl()
            } else {
                GoogleLocationSettingsImpl()
            }
        }

        const val LOCATION_SETTINGS_REQUEST_CODE = 1
    }
}
