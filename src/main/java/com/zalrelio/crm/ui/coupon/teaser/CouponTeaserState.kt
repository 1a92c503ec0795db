/*
 * Holds the coupon counts and badge flag shown by the coupon teaser.
 */
package com.zalrelio.crm.ui.coupon.teaser

data class CouponTeaserState(
    val stationaryCouponCount: Int,
    val marketplaceCouponCount: Int,
    val showBadgeInfo: Boolean,
)
