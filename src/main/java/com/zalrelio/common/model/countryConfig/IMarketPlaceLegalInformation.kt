/*
 * Declares the marketplace's own legal links as map-backed entries. It shares the keys
 * termsConditions, privacyPolicy and accessibilityStatement with ILegalInformation, and adds
 * reportInfringement, legalNotice, compliance and wasteAndEnvironmentPolicy.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

interface IMarketPlaceLegalInformation : MapSupport {
    companion object {
        const val TERMS_CONDITIONS = "termsConditions"
        const val REPORT_INFRINGEMENT = "reportInfringement"
        const val LEGAL_NOTICE = "legalNotice"
        const val PRIVACY_POLICY = "privacyPolicy"
        const val COMPLIANCE = "compliance"
        const val WASTE_AND_ENVIRONMENT_POLICY = "wasteAndEnvironmentPolicy"
        const val ACCESSIBILITY_STATEMENT = "accessibilityStatement"
    }

    /**
     * All seven links are nullable URLDataWrapper values, and each key equals its property name.
     */
    var termsConditions: URLDataWrapper?
    var reportInfringement: URLDataWrapper?
    var legalNotice: URLDataWrapper?
    var privacyPolicy: URLDataWrapper?
    var compliance: URLDataWrapper?
    var wasteAndEnvironmentPolicy: URLDataWrapper?
    var accessibilityStatement: URLDataWrapper?
}
