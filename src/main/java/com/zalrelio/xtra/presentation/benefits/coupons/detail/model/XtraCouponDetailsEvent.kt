package com.zalrelio.xtra.presentation.benefits.coupons.detail.model

/**
 * Events for Coupon Details MVI architecture.
 *
 * Events represent user actions and system triggers that change the state.
 */
sealed class XtraCouponDetailsEvent {
    /**
     * Load coupon details for the given coupon ID.
     *
     * @property couponId The ID of the coupon to load
     */
    data class LoadCoupon(val couponId: String) : XtraCouponDetailsEvent()

    /**
     * Retry loading the coupon after an error.
     */
    object Retry : XtraCouponDetailsEvent()

    /**
     * Modify the activation state of the coupon.
     */
    object ModifyActivation : XtraCouponDetailsEvent()

    /**
     * Dismiss the current error message.
     */
    object DismissError : XtraCouponDetailsEvent()

    /**
     * Navigate back.
     */
    object NavigateBack : XtraCouponDetailsEvent()

    /**
     * Navigate to the marketplace product.
     */
    object NavigateToMarketplaceProduct : XtraCouponDetailsEvent()

    /**
     * Show the disclaimer dialog.
     */
    object ShowDisclaimer : XtraCouponDetailsEvent()

    /**
     * User confirmed the dialog to overwrite existing coupon.
     */
    object OnConfirmCouponOverwriteDialog : XtraCouponDetailsEvent()

    /**
     * User dismissed the dialog without overwriting existing coupon.
     */
    object OnDismissCouponOverwriteDialog : XtraCouponDetailsEvent()
}
