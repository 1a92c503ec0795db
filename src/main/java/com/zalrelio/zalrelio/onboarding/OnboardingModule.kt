/*
 * Hilt module in the singleton component that provides GetOnboardingStateUseCase as
 * GetOnboardingStateUseCaseImpl, built from the injected consent use case and settings persister.
 * The method has no scope annotation, so each injection gets a new instance.
 */
package com.zalrelio.zalrelio.onboarding

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.splash.GetOnboardingStateUseCase
import com.zalrelio.consentbanner.GetConsentStateUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class OnboardingModule {
    @Provides
    fun provideGetOnboardingStateUseCase(consentStatusUseCase: GetConsentStateUseCase, settingsPersister: SettingsPersister): GetOnboardingStateUseCase =
        GetOnboardingStateUseCaseImpl(consentStatusUseCase, settingsPersister)
}
