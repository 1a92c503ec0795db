package com.zalrelio.consentbanner.util

/**
 * Told by [ConsentBannerManager] once the user has decided on the consent banner or its settings.
 * Written from its caller (the consent activity).
 */
interface OneTrustCallbackListener {
    fun onConsentUpdated()
}
