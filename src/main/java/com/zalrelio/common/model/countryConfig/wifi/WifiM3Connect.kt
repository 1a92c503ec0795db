/*
 * Declares three String fields, wifiName, tariff and apiKey, which WifiM3ConnectWrapper extends
 * and exposes as map-backed properties.
 */
package com.zalrelio.common.model.countryConfig.wifi

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@MapWrapper
@Fields(value = [
    Field("wifiName", String::class),
    Field("tariff", String::class),
    Field("apiKey", String::class)
    ])
open class WifiM3Connect
