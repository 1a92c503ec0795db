package com.zalrelio.marketplace.consent.data

/**
 * getConsentStatus returns OK for callers without an access token.
 */
enum class ConsentResult {
    OK, // no consent missing
    TOS_MISSING, // terms of service not accepted for the country
    TRANSITION_MISSING, // terms of service accepted, but the companyTransition flag is missing
}
