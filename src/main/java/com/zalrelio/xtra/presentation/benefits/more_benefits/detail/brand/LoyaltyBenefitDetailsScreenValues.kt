/*
 * Holds a file-private layout constant for the benefit screen's bottom padding.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand

private object LoyaltyBenefitDetailsScreenValues {
    // Layout constants
    const val Loyalty_BENEFIT_BOTTOM_PADDING = 16
}
