package com.zalrelio.xtra.presentation.benefits.more_benefits.model

import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfig

/**
 * Top section state for a brand coupon card
 */
data class BrandCouponCardTopState(
    val discountBadgeConfig: DiscountBadgeConfig,
    val priceType: String,
    val startDate: String,
    val endDate: String,
    val imageUrl: String?
)
