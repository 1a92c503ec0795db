package com.zalrelio.kscan.usecases.termsandconditions

import com.zalrelio.common.facade.CountryConfigManagerFacade

class GetTermsAndConditionsUrlUseCase(private val countryConfigManager: CountryConfigManagerFacade) {
    operator fun invoke(): String? {
        // Returns null when the home store has no country config or any nested part is missing.
        return countryConfigManager.countryConfigForHomeStore?.kScanDZ?.termsConditions?.url
    }
}
