package com.zalrelio.common.facade

import com.zalrelio.common.model.countryConfig.CountryConfigWrapper

/**
 * The country configuration of the home store's country.
 */
interface CountryConfigManagerFacade {
    /** Null while no configuration is stored for the home store's country. */
    val countryConfigForHomeStore: CountryConfigWrapper?
}
