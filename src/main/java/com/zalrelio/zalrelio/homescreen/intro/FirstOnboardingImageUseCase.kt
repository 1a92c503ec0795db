/*
 * Picks the first onboarding drawable for the home store's country by asking the injected
 * country-code use case on every call and mapping the answer to one image resource.
 */
package com.zalrelio.zalrelio.homescreen.intro

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.zalrelio.R

class FirstOnboardingImageUseCase(
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) {

    operator fun invoke(): Int {
        // With no else branch this when must cover every CountryCode value, so a new value breaks
        // compilation until it gets an image.
        return when (getHomeStoreCountryCodeUseCase()) {
            // UNKNOWN has no own image and shares the German one.
            CountryCode.GERMANY,
            CountryCode.UNKNOWN -> R.drawable.xtra_onboarding_1_de
            CountryCode.BULGARIA -> R.drawable.xtra_onboarding_1_bg
            CountryCode.ROMANIA -> R.drawable.xtra_onboarding_1_ro
            CountryCode.MOLDOVA -> R.drawable.xtra_onboarding_1_md
            CountryCode.CROATIA -> R.drawable.xtra_onboarding_1_hr
            CountryCode.CZECHIA -> R.drawable.xtra_onboarding_1_cz
            CountryCode.POLAND -> R.drawable.xtra_onboarding_1_pl
            CountryCode.SLOVAKIA -> R.drawable.xtra_onboarding_1_sk
        }
    }
}
