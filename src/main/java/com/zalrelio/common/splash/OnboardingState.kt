/*
 * Onboarding check outcomes: an error with an optional cause, or three fixed states.
 */
package com.zalrelio.common.splash

sealed class OnboardingState {
    class Error(val throwable: Throwable?): OnboardingState()
    object Onboarded: OnboardingState()
    object StoreNotSelected: OnboardingState()
    object ConsentNotAccepted: OnboardingState()
}
