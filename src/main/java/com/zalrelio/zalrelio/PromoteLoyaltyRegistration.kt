/*
 * Calls handleLoginFlowKCardNavigation(true) only when a promotion is pending and no one is logged
 * in, then clears the flag so it fires once.
 */
package com.zalrelio.zalrelio

internal fun MainActivity.promoteLoyaltyRegistrationIfPending() {
    if (promoteLoyaltyRegistration && !authController.isLoggedIn()) {
        handleLoginFlowKCardNavigation(true)
        promoteLoyaltyRegistration = false
    }
}
