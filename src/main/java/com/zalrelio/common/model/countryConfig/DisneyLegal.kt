/*
 * Declares the Disney legal section of the content partnership config through annotations only:
 * eight URLData entries and one String entry, the discount month. Each field name is a constant on
 * DisneyLegalWrapper. Each URL field's default is the code text URLDataWrapper.create(), so each
 * one gets its own fresh value.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * Contains the Disney legal info for the Content Partnership Config.
 */
@MapWrapper
@Fields(
    Field(name = DisneyLegalWrapper.TERMS_AND_CONDITION, type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = DisneyLegalWrapper.DISNEY_PLUS_INFO, type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = DisneyLegalWrapper.DISNEY_USER_AGREEMENT, type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = DisneyLegalWrapper.MONTHLY_PACKAGE_INFO, type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = DisneyLegalWrapper.SCHWARZ_PRIVACY_POLICY, type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = DisneyLegalWrapper.DISNEY_PRIVACY_POLICY, type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = DisneyLegalWrapper.COOKIE_POLICY, type = URLData::class, defaultValue = "URLDataWrapper.create()"),
    Field(name = DisneyLegalWrapper.UK_EUPRIVACY_NOTICE, type = URLData::class, defaultValue = "URLDataWrapper.create()"), //UK EU Privacy Notice
    Field(name = DisneyLegalWrapper.DISCOUNT_MONTH, type = String::class, defaultValue = "")
)
/**
 * The class body is empty, so adding an entry means adding a Field with a name constant and a
 * default.
 */
open class DisneyLegal
