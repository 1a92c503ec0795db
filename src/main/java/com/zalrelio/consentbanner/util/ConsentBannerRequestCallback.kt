package com.zalrelio.consentbanner.util

import com.zalrelio.consentbanner.data.network.gson.ConsentBannerResponse

/**
 * Outcome of a consent banner request (ConsentBannerViewModel.requestConsentBanner): the banner on
 * success, the cause on error, and onFinally once either has run (with whether the banner is to be
 * shown, where the caller knows it). Written from its callers.
 */
interface ConsentBannerRequestCallback {
    fun onSuccess(consentBanner: ConsentBannerResponse) {}

    fun onError(e: Throwable?) {}

    fun onFinally(showConsentBanner: Boolean? = null) {}
}
