package com.zalrelio.consentbanner.di

import android.content.Context
import com.zalrelio.consentbanner.GetConsentStateUseCase
import com.zalrelio.consentbanner.GetConsentStateUseCaseImpl
import com.zalrelio.consentbanner.data.PrivacySettingsManager
import com.zalrelio.consentbanner.data.PrivacySettingsManager_
import com.zalrelio.consentbanner.util.ConsentBannerManager
import com.zalrelio.consentbanner.util.ConsentBannerManager_

@Suppress("unused")
class ConsentBannerModule {

    @Suppress("unused")
    fun provideConsentBannerManager(context: Context): ConsentBannerManager =
        ConsentBannerManager_.getInstance_(context)

    /**
     * Builds a new use case on every call around the given manager.
     */
    @Suppress("unused")
    fun provideGetConsentStateUseCase(
        consentBannerManager: ConsentBannerManager
    ): GetConsentStateUseCase =
        GetConsentStateUseCaseImpl(consentBannerManager)

    /**
     * PrivacySettingsManager is a Singleton bean, so getInstance_ returns the same shared instance
     * on every call.
     */
    @Suppress("unused")
    fun providePrivacySettingsManager(context: Context): PrivacySettingsManager =
        PrivacySettingsManager_.getInstance_(context)
}
