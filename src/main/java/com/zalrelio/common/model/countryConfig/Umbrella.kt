/*
 * Declares a map-wrapped record holding two URLData links and an enabled flag.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
    Field(name = "termsConditions", type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = "privacyPolicy", type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = "enabled", type = Boolean::class)
)
@MapWrapper
open class Umbrella {
}
