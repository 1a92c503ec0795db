/*
 * Groups brand coupon cards under an optional brand image, with a required count.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.model

data class BrandCouponState(
    val brandImageUrl: String? = null,
    val brandCouponCards: List<BrandCouponCardState> = emptyList(),
    val moreCount: Int
)
