/*
 * Decides the onboarding state at startup. If onboarding is recorded as not shown, or as null, the
 * store step comes first. Otherwise a true result from the consent check means ConsentNotAccepted,
 * and false means Onboarded.
 */
package com.zalrelio.zalrelio.onboarding

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.splash.GetOnboardingStateUseCase
import com.zalrelio.common.splash.OnboardingState
import com.zalrelio.consentbanner.GetConsentStateUseCase

class GetOnboardingStateUseCaseImpl(private val getConsentStateUseCase: GetConsentStateUseCase, private val settingsPersister: SettingsPersister) :
    GetOnboardingStateUseCase {

    override suspend fun invoke(): OnboardingState =
        when (settingsPersister.isOnboardingShown()) {
            false, null -> OnboardingState.StoreNotSelected
            true -> if (getConsentStateUseCase()) OnboardingState.ConsentNotAccepted else OnboardingState.Onboarded
        }
}
