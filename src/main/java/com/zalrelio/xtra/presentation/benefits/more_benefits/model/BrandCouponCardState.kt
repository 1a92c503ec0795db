/*
 * Pairs a domain brand coupon with the top and bottom states its card shows.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.model

import com.zalrelio.xtra.domain.model.XtraBrandCoupon

data class BrandCouponCardState(
    val brandCoupon: XtraBrandCoupon,
    val topSection: BrandCouponCardTopState,
    val bottomSection: BrandCouponCardBottomState
)
