/*
 * Tells whether an ad links to the home store's Disney Plus info URL. A missing step in the config
 * chain yields null, which matches only a null target URL.
 */
package com.zalrelio.zalrelio.mymedia

import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.ui.teaser.Ad
import javax.inject.Inject

class IsDisneyBannerUseCase @Inject constructor(private val countryConfigManagerFacade: CountryConfigManagerFacade) {

    operator fun invoke(ad: Ad): Boolean {
        return countryConfigManagerFacade.countryConfigForHomeStore?.contentPartnership?.disneyLegal?.disneyPlusInfo?.url == ad.targetUrl
    }
}
