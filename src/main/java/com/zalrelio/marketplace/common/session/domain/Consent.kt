/*
 * Holds the company-transition flag and the consent for each country.
 */
package com.zalrelio.marketplace.common.session.domain

data class Consent(val companyTransition: Boolean, val consentCountries: List<ConsentCountry>)
