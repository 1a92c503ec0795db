/*
 * Declares an open legal-information model whose content comes entirely from its annotations.
 * Fields lists seven URLData-typed entries, from terms and conditions through an accessibility
 * statement, each with the default expression URLDataWrapper.create(), and MapWrapper marks the
 * otherwise empty class.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
    Field(name = "termsConditions", type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = "reportInfringement", type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = "legalNotice", type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = "privacyPolicy", type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = "compliance", type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = "wasteAndEnvironmentPolicy", type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = "accessibilityStatement", type = URLData::class, defaultValue = "URLDataWrapper.create()"),
)
@MapWrapper
open class MarketPlaceLegalInformation
