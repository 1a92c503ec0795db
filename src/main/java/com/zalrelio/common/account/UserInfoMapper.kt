/*
 * Copies a server user-info response onto a caller-supplied entity, field by field, without saving
 * it. Nested data is flattened on the way. Group lists become a list of group ids and a combined
 * role list. Per-country custom fields become one address object for each country whose city is
 * set.
 */
package com.zalrelio.common.account

import com.zalrelio.common.account.dto.CustomFields
import com.zalrelio.common.account.dto.UserGroupDto
import com.zalrelio.common.account.dto.UserInfoResponse
import com.zalrelio.common.store.domain.CountryCode

/**
 * The entity passed in is mutated and handed back by mapUserInfo, so callers get the same instance
 * they supplied.
 */
class UserInfoMapper(private val userInfoEntity: UserInfoEntity) {

    /**
     * Checks countries in the fixed order RO, CZ, DE, BG, HR, PL, SK, so addresses appear in that
     * order. For example, cityDE = "Berlin" with cityRo empty yields one German address. Null
     * customFields gives an empty list.
     */
    private fun mapAddresses(customFields: CustomFields?): List<UserAddressWrapper> {
        val list = mutableListOf<UserAddressWrapper>()

        customFields?.let { fields ->

            if (!fields.cityRo.isNullOrEmpty()) {
                // Each country gets a fresh wrapper, so no field leaks between addresses.
                val userAddress = UserAddressWrapper.create()

                userAddress.city = fields.cityRo
                userAddress.street = fields.streetRO
                userAddress.houseNumber = fields.houseNumberRO
                userAddress.postalCode = fields.postalCodeRO
                // The country comes from the CountryCode constant for the block, not from the
                // response. originCountry is copied separately.
                userAddress.country = CountryCode.ROMANIA.code
                userAddress.originCountry = fields.originCountryRO

                list.add(userAddress)
            }

            if (!fields.cityCZ.isNullOrEmpty()) {
                val userAddress = UserAddressWrapper.create()

                userAddress.city = fields.cityCZ
                userAddress.street = fields.streetCZ
                userAddress.houseNumber = fields.houseNumberCZ
                userAddress.postalCode = fields.postalCodeCZ
                userAddress.country = CountryCode.CZECHIA.code
                userAddress.originCountry = fields.originCountryCZ

                list.add(userAddress)
            }

            if (!fields.cityDE.isNullOrEmpty()) {
                val userAddress = UserAddressWrapper.create()

                userAddress.city = fields.cityDE
                userAddress.street = fields.streetDE
                userAddress.houseNumber = fields.houseNumberDE
                userAddress.postalCode = fields.postalCodeDE
                userAddress.country = CountryCode.GERMANY.code
                userAddress.originCountry = fields.originCountryDE

                list.add(userAddress)
            }

            if (!fields.cityBG.isNullOrEmpty()) {
                val userAddress = UserAddressWrapper.create()

                userAddress.city = fields.cityBG
                userAddress.street = fields.streetBG
                userAddress.houseNumber = fields.houseNumberBG
                userAddress.postalCode = fields.postalCodeBG
                userAddress.country = CountryCode.BULGARIA.code
                userAddress.originCountry = fields.originCountryBG

                list.add(userAddress)
            }

            if (!fields.cityHR.isNullOrEmpty()) {
                val userAddress = UserAddressWrapper.create()

                userAddress.city = fields.cityHR
                userAddress.street = fields.streetHR
                userAddress.houseNumber = fields.houseNumberHR
                userAddress.postalCode = fields.postalCodeHR
                userAddress.country = CountryCode.CROATIA.code
                userAddress.originCountry = fields.originCountryHR

                list.add(userAddress)
            }

            if (!fields.cityPL.isNullOrEmpty()) {
                val userAddress = UserAddressWrapper.create()

                userAddress.city = fields.cityPL
                userAddress.street = fields.streetPL
                userAddress.houseNumber = fields.houseNumberPL
                userAddress.postalCode = fields.postalCodePL
                userAddress.country = CountryCode.POLAND.code
                userAddress.originCountry = fields.originCountryPL

                list.add(userAddress)
            }

            if (!fields.citySK.isNullOrEmpty()) {
                val userAddress = UserAddressWrapper.create()

                userAddress.city = fields.citySK
                userAddress.street = fields.streetSK
                userAddress.houseNumber = fields.houseNumberSK
                userAddress.postalCode = fields.postalCodeSK
                userAddress.country = CountryCode.SLOVAKIA.code
                userAddress.originCountry = fields.originCountrySK

                list.add(userAddress)
            }
        }

        return list
    }

    /**
     * Keeps one id per group in input order; duplicates are not removed.
     */
    private fun mapGroupIds(groups: List<UserGroupDto>): List<String> {
        return groups.map { group -> group.groupId }
    }

    /**
     * A group with null roles adds nothing. For example, groups [A: roles [x, y], B: roles null,
     * C: roles [x]] flatten to [x, y, x], with duplicates kept.
     */
    private fun mapRoles(groups: List<UserGroupDto>): List<String> {
        return groups.map { group ->
            group.roles ?: emptyList()
        }.flatten()
    }

    /**
     * A null response sets every field below to null, wiping previously mapped values on the
     * entity.
     */
    fun mapUserInfo(userInfoResponse: UserInfoResponse?): UserInfoEntity {
        userInfoEntity.apply {
            email = userInfoResponse?.email
            emailVerified = userInfoResponse?.emailVerified
            mobileNumber = userInfoResponse?.mobileNumber
            mobileNumberVerified = userInfoResponse?.mobileNumberVerified
            firstName = userInfoResponse?.firstName
            lastName = userInfoResponse?.lastName
            birthday = userInfoResponse?.birthday
            // Only the first character is title-cased, so "male" becomes "Male" and "mALE" becomes
            // "MALE".
            gender = userInfoResponse?.gender?.replaceFirstChar { it.titlecase() }
            userId = userInfoResponse?.sub
            // Missing groups leave roles and groupIds null rather than empty lists.
            roles = userInfoResponse?.groups?.let { mapRoles(it) }
            // If customFields is present but no city is set, the list is empty. If it is absent,
            // the list is null.
            userAddress = userInfoResponse?.customFields?.let { mapAddresses(it) }
            groupIds = userInfoResponse?.groups?.let { mapGroupIds(it) }
            // Stored as text whatever type the response carries, matching the String field on the
            // entity.
            loyaltyTaxIdRO = userInfoResponse?.customFields?.loyaltyTaxIdRo?.toString()
            addressCountyRO = userInfoResponse?.customFields?.addressCountyRO
            originCountryDE = userInfoResponse?.customFields?.originCountryDE
            originCountryPL = userInfoResponse?.customFields?.originCountryPL
            originCountryRO = userInfoResponse?.customFields?.originCountryRO
        }
        return userInfoEntity
    }

}
