/*
 * Supplies a singleton-component Hilt binding that builds GetSplashNextScreenIntentUseCase from
 * the application context, the onboarding-state use case and PrivacyToolsManager. SplashViewModel
 * receives the use case through its injected constructor.
 */
package com.zalrelio.zalrelio.splash

import android.content.Context
import com.zalrelio.common.splash.GetOnboardingStateUseCase
import com.zalrelio.zalrelio.consentbanner.PrivacyToolsManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SplashModule {
    /**
     * The method has no scope annotation, so Dagger builds a new use case for each injection.
     */
    @Provides
    fun provideGetSplashNextScreenIntentUseCase(
        @ApplicationContext context: Context,
        onboardingStateUseCase: GetOnboardingStateUseCase,
        privacyToolsManager: PrivacyToolsManager,
    ): GetSplashNextScreenIntentUseCase =
        GetSplashNextScreenIntentUseCase(context, onboardingStateUseCase, privacyToolsManager)
}
