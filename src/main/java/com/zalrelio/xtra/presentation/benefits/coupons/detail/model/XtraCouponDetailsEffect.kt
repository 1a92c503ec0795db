package com.zalrelio.xtra.presentation.benefits.coupons.detail.model

/**
 * Side effects for Coupon Details MVI architecture.
 *
 * Effects represent one-time events that should be handled by the UI.
 * These are not part of the state but rather actions to be performed.
 */
sealed class XtraCouponDetailsEffect {
    /**
     * Show error message to the user.
     */
    data class ShowError(val message: String) : XtraCouponDetailsEffect()

    /**
     * Show categorized error.
     *
     * @property errorType Type of error (NO_INTERNET, LOYALTY_ERROR, MODIFICATION_FAILED or GENERIC_ERROR)
     * @property userMessage User-friendly error message to display
     * @property isActivation true if activating, false if deactivating
     */
    data class ShowCategorizedError(
        val errorType: ErrorType,
        val userMessage: String,
        val isActivation: Boolean
    ) : XtraCouponDetailsEffect()

    /**
     * Show success message after coupon state change.
     *
     * @property coupon The coupon that was modified
     * @property wasActivated true if coupon was activated, false if deactivated
     */
    data class ShowActivationSuccess(
        val coupon: com.zalrelio.xtra.domain.model.XtraCoupon,
        val wasActivated: Boolean
    ) : XtraCouponDetailsEffect()

    /**
     * Navigate back to previous screen.
     */
    object NavigateBack : XtraCouponDetailsEffect()

    /**
     * Navigate to marketplace product using the provided MarketplaceDirections.
     *
     * @property mpDirections The MarketplaceDirections containing navigation parameters, or null
     */
    data class NavigateToMarketplaceProduct(
        val mpDirections: com.zalrelio.common.marketplace.MarketplaceDirections?
    ) : XtraCouponDetailsEffect()

    /**
     * Show disclaimer dialog.
     *
     * @property title Dialog title
     * @property message Disclaimer message
     */
    data class ShowDisclaimerDialog(
        val title: String,
        val message: String
    ) : XtraCouponDetailsEffect()

    /**
     * Show marketplace consent dialog.
     *
     * @property onAccept Callback invoked when user accepts the consent
     * @property onCancel Callback invoked when user cancels the dialog
     */
    data class ShowMarketplaceConsentDialog(
        val onAccept: () -> Unit,
        val onCancel: () -> Unit
    ) : XtraCouponDetailsEffect()

    /**
     * Show dialog asking user if they want to overwrite their current marketplace coupon choice.
     *
     * @property coupon The coupon the user wants to activate
     */
    data class ShowMarketplaceOverwriteDialog(
        val coupon: com.zalrelio.xtra.domain.model.XtraCoupon
    ) : XtraCouponDetailsEffect()

    /**
     * Error types for categorized error handling.
     */
    enum class ErrorType {
        /**
         * ShowCategorizedError carries exactly one of these, paired with isActivation, so one
         * constant covers both activation and deactivation failures. The errorType doc on
         * ShowCategorizedError lists these four names. Adding or renaming a constant means
         * updating that doc, and any `when` over ErrorType used as an expression stops compiling
         * until it gains the new branch.
         */
        NO_INTERNET,
        LOYALTY_ERROR,
        MODIFICATION_FAILED,
        GENERIC_ERROR
    }
}
