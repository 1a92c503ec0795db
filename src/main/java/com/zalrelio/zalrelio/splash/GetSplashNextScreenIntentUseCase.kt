/*
 * Maps the onboarding state to the intent that follows the splash: the main screen once onboarded,
 * the onboarding activity when no store is selected, and the consent banner when consent is
 * missing. The class is itself a suspend function type, so callers invoke it like a function and
 * get exactly one intent per call.
 */
package com.zalrelio.zalrelio.splash

import android.content.Context
import android.content.Intent
import com.zalrelio.common.splash.GetOnboardingStateUseCase
import com.zalrelio.common.splash.OnboardingState
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.consentbanner.ConsentBannerActivity_
import com.zalrelio.zalrelio.consentbanner.PrivacyToolsManager
import com.zalrelio.zalrelio.onboarding.activities.OnboardingActivity_

class GetSplashNextScreenIntentUseCase(
    private val context: Context,
    private val onboardingStateUseCase: GetOnboardingStateUseCase,
    private val privacyToolsManager: PrivacyToolsManager,
) : suspend () -> Intent {

    override suspend operator fun invoke(): Intent {
        val onboardingState = onboardingStateUseCase.invoke()
        return when (onboardingState) {
            is OnboardingState.Onboarded -> {
                Intent(context, MainActivity::class.java)
            }

            is OnboardingState.StoreNotSelected -> {
                OnboardingActivity_.intent(context).get()
            }

            is OnboardingState.ConsentNotAccepted -> {
                // Flags with CONSENT_BANNER_ONBOARDING set to true that the banner is opened from
                // this onboarding path.
                Intent(context, ConsentBannerActivity_::class.java).putExtra(
                    "CONSENT_BANNER_ONBOARDING",
                    true,
                )
            }

            is OnboardingState.Error -> {
                // When the state could not be read, all privacy tools are still set up before
                // falling back to the main screen.
                privacyToolsManager.setupAllTools()
                Intent(context, MainActivity::class.java)
            }
        }
    }
}
