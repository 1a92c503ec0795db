/*
 * Builds a KlMap for the context: HuaweiKlMapImpl for HUAWEI_SERVICES, GoogleKlMapImpl for any
 * other service type.
 */
package com.zalrelio.map_commons.factory

import android.content.Context
import com.zalrelio.map_commons.utils.ServiceType

class MapFactory {
    companion object {
        fun initMap(context: Context, type: ServiceType): KlMap {
            return if (type == ServiceType.HUAWEI_SERVICES) {
                HuaweiKlMapImpl(context)
            } else {
                GoogleKlMapImpl(context)
            }
        }
    }
}
