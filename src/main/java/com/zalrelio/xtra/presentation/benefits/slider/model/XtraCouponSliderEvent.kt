/*
 * Lists each input the coupon slider can receive as a sealed hierarchy, so a when over them can
 * cover every case without an else branch.
 */
package com.zalrelio.xtra.presentation.benefits.slider.model

import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelType

sealed class XtraCouponSliderEvent {
    data object LoadCoupons : XtraCouponSliderEvent()
    /**
     * Carries only the coupon id, unlike ModifyActivation, which passes the whole coupon.
     */
    data class OnCouponClicked(val couponId: String) : XtraCouponSliderEvent()
    /**
     * Targets a channel rather than a single coupon.
     */
    data class OnCouponMoreClicked(val channelType: CouponChannelType) : XtraCouponSliderEvent()
    data class ModifyActivation(val xtraCoupon: XtraCoupon) : XtraCouponSliderEvent()
    
    /**
     * Show loyalty points change confirmation dialog
     */
    data class ShowLoyaltyPointsDialog(val coupon: XtraCoupon) : XtraCouponSliderEvent()
    
    /**
     * Dismiss loyalty points change confirmation dialog
     */
    data object OnDismissLoyaltyPointsDialog : XtraCouponSliderEvent()
}
