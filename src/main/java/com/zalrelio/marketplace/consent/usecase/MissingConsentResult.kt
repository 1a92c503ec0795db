/*
 * Outcomes of the consent check: nothing missing, terms missing, or transition missing.
 */
package com.zalrelio.marketplace.consent.usecase

enum class MissingConsentResult {
    NONE, TOS, TRANSITION
}
