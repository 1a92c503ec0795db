/*
 * Sealed type with two states that tells the UI whether the onboarding dialog is shown.
 */
package com.elviren.selfscan.shared.cart

/**
 * Onboarding dialog state.
 */
sealed class OnboardingDialogState {
    data object Hidden : OnboardingDialogState()
    data object Visible : OnboardingDialogState()
}
