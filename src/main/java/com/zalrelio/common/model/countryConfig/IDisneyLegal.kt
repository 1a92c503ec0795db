/*
 * Groups legal document links as nullable URLDataWrapper properties, plus a discount month kept as
 * text, on a MapSupport type. A companion gives each property a string key of the same name.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

/**
 * Interface representing the legal information.
 */
interface IDisneyLegal : MapSupport {
    var termsAndCondition: URLDataWrapper?
    var disneyPlusInfo: URLDataWrapper?
    var disneyUserAgreement: URLDataWrapper?
    var monthlyPackageInfo: URLDataWrapper?
    var schwarzPrivacyPolicy: URLDataWrapper?
    var disneyPrivacyPolicy: URLDataWrapper?
    var cookiePolicy: URLDataWrapper?
    var ukEUPrivacyNotice: URLDataWrapper?
    var discountMonth: String?

    companion object {
        const val TERMS_AND_CONDITION = "termsAndCondition"
        const val DISNEY_PLUS_INFO = "disneyPlusInfo"
        const val DISNEY_USER_AGREEMENT = "disneyUserAgreement"
        const val MONTHLY_PACKAGE_INFO = "monthlyPackageInfo"
        const val SCHWARZ_PRIVACY_POLICY = "schwarzPrivacyPolicy"
        const val DISNEY_PRIVACY_POLICY = "disneyPrivacyPolicy"
        const val COOKIE_POLICY = "cookiePolicy"
        // The key keeps the property's spelling, ukEUPrivacyNotice, although the constant name
        // splits the words differently.
        const val UK_EUPRIVACY_NOTICE = "ukEUPrivacyNotice"
        const val DISCOUNT_MONTH = "discountMonth"


    }
}
