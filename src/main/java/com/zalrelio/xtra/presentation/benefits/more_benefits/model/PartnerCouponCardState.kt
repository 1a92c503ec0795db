/*
 * Display state for one partner coupon card, wrapping its domain coupon with badge flags and
 * dates.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.model

import com.zalrelio.xtra.domain.model.XtraPartnerCoupon
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfig
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.BenefitsPointBadgeState

/**
 * Defaults show the PARTNER point badge and hide the lock and coins badges; callers supply the
 * rest.
 */
data class PartnerCouponCardState(
    val partnerCoupon: XtraPartnerCoupon,
    val badgeState: BenefitsPointBadgeState = BenefitsPointBadgeState.PARTNER,
    val discountBadgeConfig: DiscountBadgeConfig,
    val shouldShowLockBadge: Boolean = false,
    val shouldShowCoinsBadge: Boolean = false,
    val startDate: String,
    val endDate: String
)
