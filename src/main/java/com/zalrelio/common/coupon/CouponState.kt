/*
 * Bundles what a coupon screen shows: a slider flag, stationary and marketplace CouponInfo, filter
 * chips, coupons, the selected type, a show-more flag with its remaining count, and an optional
 * activated coupon.
 */
package com.zalrelio.common.coupon

import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.ui.filterchips.FilterChipItem

data class CouponState(
    val showCouponSlider: Boolean,
    val stationaryCouponInfo: CouponInfo,
    val marketplaceCouponInfo: CouponInfo,
    val filterChips: List<FilterChipItem>,
    val coupons: List<Coupon>,
    val selectedCouponType: SelectedCouponType,
    val showMoreProducts: Boolean,
    val remainingCount: Int,
    val activatedCouponInfo: ActivatedCouponInfo?
)
