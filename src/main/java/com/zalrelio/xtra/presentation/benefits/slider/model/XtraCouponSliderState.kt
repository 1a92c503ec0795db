/*
 * Immutable coupon slider state that holds the loaded coupons, a count of further coupons, loading
 * and error flags, and an optional coupon to overwrite or locked coupon selection.
 */
package com.zalrelio.xtra.presentation.benefits.slider.model

import com.zalrelio.xtra.domain.model.XtraCoupon

data class XtraCouponSliderState(
    val coupons: List<XtraCoupon> = emptyList(),
    val moreCount: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null,
    val couponToOverwrite: XtraCoupon? = null,
    val showLoyaltyPointsDialog: Boolean = false,
    val selectedLockedCoupon: XtraCoupon? = null
)
