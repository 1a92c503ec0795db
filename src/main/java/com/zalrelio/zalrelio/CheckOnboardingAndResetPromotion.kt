package com.zalrelio.zalrelio

/**
 * Checks for onboarding and resets the related flag.
 */
internal fun MainActivity.checkOnboardingAndResetPromotion() {
    // Reads the flag before the reset below, so later checks get false.
    viewModel.checkForOnboarding(promoteLoyaltyRegistration)
    promoteLoyaltyRegistration = false
}
