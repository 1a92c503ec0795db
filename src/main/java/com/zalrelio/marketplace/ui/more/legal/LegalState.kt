/*
 * Groups the five legal entries into one immutable state object.
 */
package com.zalrelio.marketplace.ui.more.legal

data class LegalState(
    val imprint: LegalItem,
    val dataProtection: LegalItem,
    val termsAndConditions: LegalItem,
    val compliance: LegalItem,
    val disposal: LegalItem,
)
