package com.zalrelio.zalrelio.onboarding

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.splash.GetOnboardingStateUseCase
import com.zalrelio.consentbanner.GetConsentStateUseCase

class OnboardingModule {
    /**
     * Creates a new instance on every call. Callers that need a single shared instance must keep
     * it themselves.
     */
    fun provideGetOnboardingStateUseCase(consentStatusUseCase: GetConsentStateUseCase, settingsPersister: SettingsPersister): GetOnboardingStateUseCase =
        GetOnboardingStateUseCaseImpl(consentStatusUseCase, settingsPersister)
}
