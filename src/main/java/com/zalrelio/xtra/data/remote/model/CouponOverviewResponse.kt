package com.zalrelio.xtra.data.remote.model

// Coupon Overview
data class CouponOverviewResponse(
    val storeCoupons: List<CouponResponse>,
    val marketplaceCoupons: List<CouponResponse>,
    val totalCount: Int
)
