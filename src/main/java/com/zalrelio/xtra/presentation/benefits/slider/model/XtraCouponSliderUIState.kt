/*
 * Display-ready slider state holding the coupon cards, a flag for a show-more card and a
 * remaining-coupons count, with the type defaulting to STORE.
 */
package com.zalrelio.xtra.presentation.benefits.slider.model

import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState

data class XtraCouponSliderUIState(
    val couponCards: List<CouponCardState> = emptyList(),
    val type: CouponType = CouponType.STORE,
    val isShowMoreCardVisible: Boolean = false,
    val remainingCouponsCount: Int = 0
)
