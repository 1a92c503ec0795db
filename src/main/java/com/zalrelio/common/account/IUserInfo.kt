/*
 * Declares a user profile with nullable fields that also extends MapSupport. Its companion holds
 * one string key for every property, including type. The properties and keys are separate
 * declarations, so a renamed property keeps its old key.
 */
package com.zalrelio.common.account

import com.schwarz.crystalapi.MapSupport

interface IUserInfo : MapSupport {

    var emailVerified: Boolean?

    var email: String?

    var mobileNumberVerified: Boolean?

    var mobileNumber: String?

    var firstName: String?

    var lastName: String?

    var gender: String?

    var birthday: String?

    var userId: String?

    var roles: List<String>?

    var userAddress: List<UserAddressWrapper>?

    var groupIds: List<String>?

    var loyaltyTaxIdRO: String?

    var addressCountyRO: String?

    var originCountryDE: String?

    var originCountryRO: String?

    var originCountryPL: String?

    val type: String

    companion object {
        const val EMAIL_VERIFIED = "emailVerified"
        const val EMAIL = "email"
        const val MOBILE_NUMBER_VERIFIED = "mobileNumberVerified"
        const val MOBILE_NUMBER = "mobileNumber"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val GENDER = "gender"
        const val BIRTHDAY = "birthday"
        const val USER_ID = "userId"
        const val ROLES = "roles"
        const val USER_ADDRESS = "userAddress"
        const val GROUP_IDS = "groupIds"
        /**
         * Country-specific keys use snake_case with a country suffix and differ from their
         * camelCase property names, so they cannot be derived from those names.
         */
        const val LOYALTY_TAX_ID_RO = "loyalty_taxId_RO"
        const val ADDRESS_COUNTY_RO = "address_county_RO"
        const val ORIGIN_COUNTRY_DE = "origin_country_DE"
        const val ORIGIN_COUNTRY_RO = "origin_country_RO"
        const val ORIGIN_COUNTRY_PL = "origin_country_PL"

        /**
         * TYPE is the key for the type property, and DOC_TYPE is the value that marks a user
         * document.
         */
        const val TYPE = "type"
        const val DOC_TYPE = "user"
    }
}
