/*
 * A Hilt module installed in the singleton component that bridges AndroidAnnotations beans into
 * Hilt injection. The two managers come from the generated getInstance_ factories with the
 * application context, and the use case wraps whatever ConsentBannerManager Hilt resolves. None of
 * the providers has a scope annotation, so Hilt calls each one on every injection.
 */
package com.zalrelio.consentbanner.di

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Module
import android.content.Context
import com.zalrelio.consentbanner.GetConsentStateUseCase
import com.zalrelio.consentbanner.GetConsentStateUseCaseImpl
import com.zalrelio.consentbanner.data.PrivacySettingsManager
import com.zalrelio.consentbanner.data.PrivacySettingsManager_
import com.zalrelio.consentbanner.util.ConsentBannerManager
import com.zalrelio.consentbanner.util.ConsentBannerManager_

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
class ConsentBannerModule {

    @Suppress("unused")
    @Provides
    fun provideConsentBannerManager(@ApplicationContext context: Context): ConsentBannerManager =
        ConsentBannerManager_.getInstance_(context)

    @Suppress("unused")
    @Provides
    fun provideGetConsentStateUseCase(
        consentBannerManager: ConsentBannerManager
    ): GetConsentStateUseCase =
        GetConsentStateUseCaseImpl(consentBannerManager)

    @Suppress("unused")
    @Provides
    fun providePrivacySettingsManager(@ApplicationContext context: Context): PrivacySettingsManager =
        PrivacySettingsManager_.getInstance_(context)
}
