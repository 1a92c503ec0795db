/*
 * Immutable snapshot of what the coupon slider renders: its visibility, the stationary and
 * marketplace coupon info, filter chips, coupons, the selected coupon type and the activated
 * coupon. Any change produces a new copy instead of mutating this one.
 */
package com.zalrelio.crm.ui.coupon.teaser.slider

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.coupon.ActivatedCouponInfo
import com.zalrelio.common.coupon.CouponInfo
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.ui.filterchips.FilterChipItem

@StabilityInferred(parameters = 0)
data class CouponSliderViewState(
    val showCouponSlider: Boolean,
    val stationaryCouponInfo: CouponInfo,
    val marketplaceCouponInfo: CouponInfo,
    val filterChips: List<FilterChipItem>,
    val coupons: List<Coupon>,
    val selectedCouponType: SelectedCouponType,
    val showMoreProducts: Boolean,
    val remainingCount: Int,
    val activatedCouponInfo: ActivatedCouponInfo?
) {
    companion object {
        /**
         * Hidden, empty starting state with zero counts, no activated coupon, and loyalty coupons
         * preselected.
         */
        fun idle(): CouponSliderViewState = CouponSliderViewState(
            showCouponSlider = false,
            stationaryCouponInfo = CouponInfo(false, false, 0),
            marketplaceCouponInfo = CouponInfo(false, false, 0),
            filterChips = emptyList(),
            coupons = emptyList(),
            selectedCouponType = SelectedCouponType.LoyaltyCoupons,
            showMoreProducts = false,
            remainingCount = 0,
            activatedCouponInfo = null
        )
    }
}
