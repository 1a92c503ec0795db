/*
 * Declares the six Qualifio configuration fields with their names, types and default values. The
 * class body is empty. QualifioConfigWrapper extends it and provides the map-backed properties for
 * these fields.
 */
package com.zalrelio.common.model.qualifio

import com.zalrelio.common.model.countryConfig.URLData
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(
    Field(
        name = "gameLink",
        type = String::class,
        defaultValue = ""
    ),
    Field(
        name = "gameName",
        type = String::class,
        defaultValue = ""
    ),
    Field(
        name = "gameDescription",
        type = String::class,
        defaultValue = ""
    ),
    Field(
        name = "gameIcon",
        type = String::class,
        defaultValue = ""
    ),
    Field(
        name = "termsConditions",
        type = URLData::class,
        defaultValue = "URLDataWrapper.create()"
    ),
    Field(
        name = "campaignId",
        type = String::class,
        defaultValue = ""
    )
)
/**
 * Every string field here defaults to an empty string. termsConditions is typed as URLData, and
 * its default is given as a URLDataWrapper expression.
 */
@MapWrapper
open class QualifioConfig
