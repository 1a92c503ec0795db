/*
 * The annotations describe the wifi config map as one WifiM3Connect field and two URLData fields.
 * Each URLData field has URLDataWrapper.create() as its declared default, and the class itself is
 * empty.
 */
package com.zalrelio.common.model.countryConfig.wifi

import com.zalrelio.common.model.countryConfig.URLData
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@MapWrapper
@Fields(
    Field(name = IWifiConfig.WIFI_M3CONNECT, type = WifiM3Connect::class),
    Field(name = IWifiConfig.TERMS_CONDITIONS, type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = IWifiConfig.PRIVACY_POLICY, type = URLData::class, defaultValue = "URLDataWrapper.create()")
)
open class WifiConfig
