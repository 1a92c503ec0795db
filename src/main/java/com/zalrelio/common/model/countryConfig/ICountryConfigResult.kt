package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

/**
 * Interface representing the result of country configuration.
 */
interface ICountryConfigResult : MapSupport {
    /**
     * The list is nullable, so callers must treat a null list and an empty list as separate cases.
     */
    var countries: List<CountryConfigWrapper>?

    companion object {
        // This is the map key for the countries list.
        const val COUNTRIES = "countries"
    }
}
