/*
 * Display model holding an optional brand coupon section, partner coupon cards and a disclaimer,
 * all empty by default.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.model

data class XtraBenefitsUIState(
    val brandCouponState: BrandCouponState? = null,
    val partnerCouponCards: List<PartnerCouponCardState> = emptyList(),
    val disclaimer: String? = null
)
