/*
 * Carries two mutable Boolean flags that both default to false.
 */
package com.zalrelio.xtra.presentation.navigation.model

/**
 * Because the fields are var, equality and hashCode change after reassignment.
 */
data class CouponSectionScroll(
    var shouldScrollToMarketPlace: Boolean = false,
    var shouldScrollToPartnerBenefits: Boolean = false,
)
