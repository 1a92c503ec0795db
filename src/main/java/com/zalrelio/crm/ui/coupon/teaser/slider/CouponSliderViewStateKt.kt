/*
 * Converts a CouponState into the slider's view state by copying its fields; the JvmName
 * annotation fixes the Java facade class name.
 */
@file:JvmName("CouponSliderViewStateKt")

package com.zalrelio.crm.ui.coupon.teaser.slider

import com.zalrelio.common.coupon.CouponState

/**
 * Each field maps by name, unchanged, so a field added to both types needs wiring here.
 */
internal fun CouponState.toCouponSliderViewState(): CouponSliderViewState {
    return CouponSliderViewState(
        showCouponSlider = showCouponSlider,
        stationaryCouponInfo = stationaryCouponInfo,
        marketplaceCouponInfo = marketplaceCouponInfo,
        filterChips = filterChips,
        coupons = coupons,
        selectedCouponType = selectedCouponType,
        showMoreProducts = showMoreProducts,
        remainingCount = remainingCount,
        activatedCouponInfo = activatedCouponInfo,
    )
}
