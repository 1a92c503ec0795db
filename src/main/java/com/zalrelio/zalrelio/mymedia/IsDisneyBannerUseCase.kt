package com.zalrelio.zalrelio.mymedia

import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.ui.teaser.Ad

class IsDisneyBannerUseCase(private val countryConfigManagerFacade: CountryConfigManagerFacade) {

    operator fun invoke(ad: Ad): Boolean {
        // A missing config link yields null, which never matches a non-null targetUrl.
        return countryConfigManagerFacade.getCountryConfigForHomeStore()?.contentPartnership?.disneyLegal?.disneyPlusInfo?.url == ad.targetUrl
    }
}
