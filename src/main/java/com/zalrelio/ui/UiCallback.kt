/*
 * Declares the dialog and snackbar hooks an implementer provides for version, store, scanning,
 * coupon and general info messages.
 */
package com.zalrelio.ui

import androidx.annotation.StringRes

interface UiCallback {
    fun showVersionUpdateHintDialog(): Boolean
    fun showHomeStoreNotExistsSnackbar()

    fun showMssScanningNotAllowedErrorSnackBar()
    fun showMssCalculationErrorSnackBar()
    fun showMssNoPriceErrorSnackBar()

    fun showCouponNoInternetError()
    fun showCouponModifyFailed(activate: Boolean)
    /**
     * translationId must be a string resource id, as the annotation marks.
     */
    fun showInfoErrorSnackbar(@StringRes translationId: Int)
}
