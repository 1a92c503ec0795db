/*
 * Records whether terms of service are accepted for one country.
 */
package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.common.store.domain.CountryCode

data class ConsentCountry(val countryCode: CountryCode, val tos: Boolean)
