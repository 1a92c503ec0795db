/*
 * Holds whether the coupon teaser shows, whether coupon permission exists, and the coupon count.
 */
package com.zalrelio.common.coupon

data class CouponInfo(
    val showCouponTeaser: Boolean,
    val hasCouponPermission: Boolean,
    val couponCount: Int
)
