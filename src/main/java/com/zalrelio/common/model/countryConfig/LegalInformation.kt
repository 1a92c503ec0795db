/*
 * Declares six URL-valued fields of legal information, each with a default expression that creates
 * an empty URLDataWrapper, and carries no body of its own; LegalInformationWrapper extends it and
 * seeds the same six keys.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

@Fields(Field(name = "termsConditions", type = URLData::class, defaultValue = "URLDataWrapper.create()"), Field(name = "privacyPolicy", type = URLData::class, defaultValue = "URLDataWrapper.create()"), Field(name = "mobileSelfScanning", type = URLData::class, defaultValue = "URLDataWrapper.create()"), Field(name = "zalrelioPay", type = URLData::class, defaultValue = "URLDataWrapper.create()"), Field(name = "accessibilityStatement", type = URLData::class, defaultValue = "URLDataWrapper.create()"), Field(name = "raffleTermsAndConditions", type = URLData::class, defaultValue = "URLDataWrapper.create()"))
@MapWrapper
public open class LegalInformation
