/*
 * Declares a map wrapper holding a FAQ link as text and nested legal information.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@MapWrapper
@Fields(value = [
    Field(name = "marketPlaceFaqUrl", type = String::class),
    Field(name = "legalInformation", type = MarketPlaceLegalInformation::class, defaultValue = " MarketPlaceLegalInformationWrapper.create()")
])
open class MarketPlace
