/*
 * Annotations declare a map-backed class with one URLData field under IKScanConfig's terms key, so
 * both share that key string.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
    Field(name = IKScanConfig.TERMS_CONDITIONS, type = URLData::class, defaultValue = "URLDataWrapper.create()")
)
@MapWrapper
open class KScanConfig
