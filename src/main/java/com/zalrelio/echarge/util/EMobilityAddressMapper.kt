/*
 * Rewrites address fields for Bucharest sector codes, but only when both the origin country code
 * and the home store country code equal the Romanian code after lowercasing. mapCity turns a
 * sector code into a sector name, and mapCounty collapses any sector code into the shared county
 * value. Both methods go through the same private country check first.
 */
package com.zalrelio.echarge.util

import javax.inject.Inject
import com.zalrelio.common.store.domain.CountryCode

class EMobilityAddressMapper @Inject constructor() {

    /**
     * Every sector code maps to the single RO_COUNTY value, so "RO-B3" becomes "RO-B".
     */
    private val countyMap: Map<String, String> = mapOf(
        "RO-B1" to EMobilityAddressMapper.RO_COUNTY,
        "RO-B2" to EMobilityAddressMapper.RO_COUNTY,
        "RO-B3" to EMobilityAddressMapper.RO_COUNTY,
        "RO-B4" to EMobilityAddressMapper.RO_COUNTY,
        "RO-B5" to EMobilityAddressMapper.RO_COUNTY,
        "RO-B6" to EMobilityAddressMapper.RO_COUNTY
    )

    /**
     * Keyed by the county code, not the city, so county "RO-B2" yields city "SECTOR2".
     */
    private val cityMap: Map<String, String> = mapOf(
        "RO-B1" to "SECTOR1",
        "RO-B2" to "SECTOR2",
        "RO-B3" to "SECTOR3",
        "RO-B4" to "SECTOR4",
        "RO-B5" to "SECTOR5",
        "RO-B6" to "SECTOR6"
    )

    /**
     * A null code makes this false, because a null safe call never equals the country code.
     */
    private fun isOriginCountryAndHomeStoreCountryInRomania(
        originCountryCode: String?,
        homeStoreCountryCode: String?
    ): Boolean =
        originCountryCode?.lowercase() == CountryCode.ROMANIA.code && homeStoreCountryCode?.lowercase() == CountryCode.ROMANIA.code

    fun mapCity(
        city: String?,
        county: String?,
        originCountryCode: String?,
        homeStoreCountryCode: String?
    ) =
        if (isOriginCountryAndHomeStoreCountryInRomania(originCountryCode, homeStoreCountryCode)) {
            // An unknown or null county keeps the given city unchanged.
            cityMap[county] ?: city
        } else city

    fun mapCounty(
        countyRo: String?,
        originCountryCode: String?,
        homeStoreCountryCode: String?
    ) =
        if (isOriginCountryAndHomeStoreCountryInRomania(originCountryCode, homeStoreCountryCode)) {
            // A null county stays null and an unknown county passes through. Outside Romania the
            // result is null, unlike mapCity, which keeps the input.
            countyRo?.let { countyMap[countyRo] ?: countyRo }
        } else null

    companion object {
        const val RO_COUNTY = "RO-B"
    }
}
