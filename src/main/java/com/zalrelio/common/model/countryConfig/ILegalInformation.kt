/*
 * Declares a country's legal documents as map-backed entries. Each is a nullable URLDataWrapper
 * stored under the companion key that spells its property name.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

interface ILegalInformation : MapSupport {
    companion object {
        const val TERMS_CONDITIONS = "termsConditions"
        const val PRIVACY_POLICY = "privacyPolicy"
        const val MOBILE_SELF_SCANNING = "mobileSelfScanning"
        const val ZALRELIO_PAY = "zalrelioPay"
        const val ACCESSIBILITY_STATEMENT = "accessibilityStatement"
        const val RAFFLE_TERMS_AND_CONDITIONS = "raffleTermsAndConditions"
    }

    /**
     * A null entry means that document is not set.
     */
    var termsConditions: URLDataWrapper?
    var privacyPolicy: URLDataWrapper?
    var mobileSelfScanning: URLDataWrapper?
    var zalrelioPay: URLDataWrapper?
    var accessibilityStatement: URLDataWrapper?
    var raffleTermsAndConditions: URLDataWrapper?
}
