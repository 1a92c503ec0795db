/*
 * Declares a map-wrapped record with two string fields, version and url, for Crystal annotation
 * processing.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
    Field(name = "version", type = String::class),
    Field(name = "url", type = String::class)
)
@MapWrapper
open class URLData {
}
