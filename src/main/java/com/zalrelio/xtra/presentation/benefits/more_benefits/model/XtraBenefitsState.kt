/*
 * Immutable snapshot of the benefits screen: flags, both coupon lists, user points, and an
 * optional error and disclaimer.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.model

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraPartnerCoupon

/**
 * Every field has a default, so a no-argument instance is idle, with no coupons, zero points and
 * no error.
 */
data class XtraBenefitsState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val partnerCoupons: List<XtraPartnerCoupon> = emptyList(),
    val brandCoupons: List<XtraBrandCoupon> = emptyList(),
    val userPoints: Int = 0,
    val error: String? = null,
    val showLoyaltyPointsDialog: Boolean = false,
    val disclaimer: String? = null
)
