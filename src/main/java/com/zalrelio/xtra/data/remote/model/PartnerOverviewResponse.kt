/*
 * Partner coupon list with a total count, where Gson matches JSON keys to these property names as
 * written.
 */
package com.zalrelio.xtra.data.remote.model

data class PartnerOverviewResponse(
    val partnerCoupons: List<CouponResponse>,
    val totalCount: Int
)
