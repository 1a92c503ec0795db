/*
 * Declares nullable settings, an on/off switch and two link wrappers, for types that also
 * implement MapSupport.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

interface IUmbrella: MapSupport {
    var enabled: Boolean?
    var termsConditions: URLDataWrapper?
    var privacyPolicy: URLDataWrapper?
    companion object {
        // Each key string equals its property's name.
        const val TERMS_CONDITIONS = "termsConditions"
        const val PRIVACY_POLICY = "privacyPolicy"
        const val ENABLED = "enabled"
    }
}
