/*
 * Maps coupon slider effects onto snackbar calls or a callback, so every slider variant reacts to
 * errors the same way. Plain errors and categorized errors end in a snackbar chosen by error type.
 * An activation change runs the optional callback and shows nothing.
 */
package com.zalrelio.xtra.presentation.benefits.slider.util

import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.xtra.presentation.benefits.coupons.model.XtraCouponsEffect
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEffect

// Handles shared effects common to all coupon slider variants.
// When a coupon's activation was modified, invokes the optional callback.
fun handleCouponSliderEffect(
    effect: XtraCouponSliderEffect,
    kSnackbarManager: KSnackbarManager,
    onActivationModified: (() -> Unit)? = null,
) {
    // Because the when covers each effect type, adding a new subtype stops compilation here until
    // it is handled.
    when (effect) {
        is XtraCouponSliderEffect.ShowError -> kSnackbarManager.showGenericErrorSnackbar()

        is XtraCouponSliderEffect.ShowCategorizedError -> {
            // No-internet and generic errors share the generic snackbar, loyalty errors show the
            // message that came with the effect, and a failed modification shows a snackbar that
            // depends on whether it was an activation.
            when (effect.errorType) {
                XtraCouponsEffect.ErrorType.NO_INTERNET,
                XtraCouponsEffect.ErrorType.GENERIC_ERROR,
                -> kSnackbarManager.showGenericErrorSnackbar()
                XtraCouponsEffect.ErrorType.LOYALTY_ERROR ->
                    kSnackbarManager.showLoyaltyModifyCouponErrorSnackBar(effect.userMessage)
                XtraCouponsEffect.ErrorType.MODIFICATION_FAILED ->
                    kSnackbarManager.showCouponModifyFailed(effect.isActivation)
            }
        }

        is XtraCouponSliderEffect.CouponActivationModified -> onActivationModified?.invoke()
    }
}
