/*
 * Reads the terms-and-conditions URL from the home store's country config, giving null when any
 * step in that chain is missing.
 */
package com.zalrelio.kscan.usecases.termsandconditions

import com.zalrelio.common.facade.CountryConfigManagerFacade
import javax.inject.Inject

class GetTermsAndConditionsUrlUseCase @Inject constructor(private val countryConfigManager: CountryConfigManagerFacade) {
    operator fun invoke(): String? {
        return countryConfigManager.countryConfigForHomeStore?.kScanDZ?.termsConditions?.url
    }
}
