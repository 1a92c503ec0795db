package com.zalrelio.zalrelio.consentbanner

import android.content.Context

class ConsentBannerModule {

    /**
     * Delegates to PrivacyToolsManager_.getInstance_ with the given context.
     */
    fun providePrivacyToolsManager(context: Context): PrivacyToolsManager =
        PrivacyToolsManager_.getInstance_(context)
}
