/*
 * Lists the three outcomes a missing-consent result can take: NONE, TOS or TRANSITION.
 */
package com.zalrelio.marketplace.consent.data

enum class MissingConsentResult {
    NONE,
    TOS,
    TRANSITION
}
