/*
 * Pairs the selected coupon source with the chosen filter type.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import com.zalrelio.common.coupon.SelectedCouponType

data class SelectedCouponTypeState(
    val couponType: SelectedCouponType,
    val filterType: CouponFilterType,
)
