/*
 * Resolves a legal or information link from the home store's country configuration, picking the
 * entry by DisneyPlusUrlType. The class is itself a function from DisneyPlusUrlType to a nullable
 * URL, so callers can invoke it directly or pass it wherever such a function is expected.
 */
package com.zalrelio.contentpartnership.domain

import com.zalrelio.common.facade.CountryConfigManagerFacade

/**
 * This usecase returns the domain based url based on [DisneyPlusUrlType]
 */
class GetDisneyPlusUrlUseCase(
    private val countryConfigManagerFacade: CountryConfigManagerFacade
) : (DisneyPlusUrlType) -> String? {
    /**
     * Returns null when the home store config, its contentPartnership, disneyLegal or the chosen
     * entry is missing, because the ?. chain stops at the first null link.
     */
    override operator fun invoke(urlType: DisneyPlusUrlType): String? {
        // There is no else branch, so this when must cover every enum constant; a new
        // DisneyPlusUrlType constant will not compile until it gets its own branch here.
        return when (urlType) {
            DisneyPlusUrlType.INFO -> countryConfigManagerFacade.countryConfigForHomeStore
                ?.contentPartnership?.disneyLegal?.disneyPlusInfo?.url

            DisneyPlusUrlType.TOC -> countryConfigManagerFacade.countryConfigForHomeStore
                ?.contentPartnership?.disneyLegal?.termsAndCondition?.url

            DisneyPlusUrlType.SCHWARZ_PRIVACY_AND_POLICY -> countryConfigManagerFacade.countryConfigForHomeStore
                ?.contentPartnership?.disneyLegal?.schwarzPrivacyPolicy?.url

            DisneyPlusUrlType.MONTHLY_PACKAGE_URL -> countryConfigManagerFacade.countryConfigForHomeStore
                ?.contentPartnership?.disneyLegal?.monthlyPackageInfo?.url

            DisneyPlusUrlType.USER_AGREEMENT -> countryConfigManagerFacade.countryConfigForHomeStore
                ?.contentPartnership?.disneyLegal?.disneyUserAgreement?.url

            DisneyPlusUrlType.DISNEY_PRIVACY_POLICY -> countryConfigManagerFacade.countryConfigForHomeStore
                ?.contentPartnership?.disneyLegal?.disneyPrivacyPolicy?.url

            DisneyPlusUrlType.COOKIE_POLICY -> countryConfigManagerFacade.countryConfigForHomeStore
                ?.contentPartnership?.disneyLegal?.cookiePolicy?.url

            DisneyPlusUrlType.UK_EU_PRIVACY_NOTICE -> countryConfigManagerFacade.countryConfigForHomeStore
                ?.contentPartnership?.disneyLegal?.ukEUPrivacyNotice?.url
        }
    }
}
