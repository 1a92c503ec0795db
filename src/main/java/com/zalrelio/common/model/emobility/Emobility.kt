package com.zalrelio.common.model.emobility

import com.zalrelio.common.model.countryConfig.URLData
import com.zalrelio.common.model.loyalty.CidaasIds
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * The e-charging part of the country configuration: its sign-in client ids and its legal links. Both link fields
 * default to a fresh empty URLDataWrapper.
 */
@Fields(
    Field(name = "clientIDs", type = CidaasIds::class),
    Field(name = "termsConditions", type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = "privacyPolicy", type = URLData::class, defaultValue = "URLDataWrapper.create()")
)
@MapWrapper
open class Emobility
