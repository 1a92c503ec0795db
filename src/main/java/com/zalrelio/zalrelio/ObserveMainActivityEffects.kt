/*
 * While the owner is at least in the given state, collects effects and routes each one to a
 * marketplace jump, a coachmark measurement or a global navigation action. Collection is cancelled
 * when the owner falls below that state and restarts from a fresh collect when it returns.
 */
package com.zalrelio.zalrelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun observeMainActivityEffects(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<MainActivityEffect>,
    activity: MainActivity
) {
    // Suspends until the owner is destroyed, so the calling coroutine stays occupied for that
    // time.
    owner.repeatOnLifecycle(state) {
        flow.collect { effect ->
            when (effect) {
                is MainActivityEffect.NavigateToMP -> {
                    activity.bottomNavigationHandler.goToMarketplace(
                        effect.navDirections,
                        effect.entryPoint
                    )
                }

                MainActivityEffect.MeasureCoachmarkPosition -> activity.measureXtraCoachmark()
                MainActivityEffect.PromoteLogin -> {
                    // If no nav controller is found, the effect is dropped.
                    activity.findNavControllerMainActivity()
                        ?.navigate(MainNavGraphDirections.actionGlobalToLogin("app_start"))
                }

                MainActivityEffect.PromoteOnboarding -> {
                    activity.findNavControllerMainActivity()
                        ?.navigate(MainNavGraphDirections.actionGlobalToOnboarding())
                }

                MainActivityEffect.PromoteOnboardingLogIn -> {
                    // Same destination as PromoteOnboarding, but called with the argument true.
                    activity.findNavControllerMainActivity()
                        ?.navigate(MainNavGraphDirections.actionGlobalToOnboarding(true))
                }
            }
        }
    }
}
