package com.zalrelio.marketplace.api.session

/**
 * Which consent the marketplace still needs: the terms of service, or the transition to the new company.
 */
enum class MissingConsentState {
    TOS_MISSING,
    TRANSITION_MISSING
}
