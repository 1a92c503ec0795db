package com.zalrelio.uicore.snackbar

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Lets code without a screen (coupon handling) report its errors as snackbars on the screen in
 * front.
 */
@EBean(scope = EBean.Scope.Singleton)
open class UiSnackBarCallbackProvider {

    @Bean
    protected lateinit var kSnackbarManager: KSnackbarManager

    fun showCouponNoInternetError() {
        kSnackbarManager.showInfoErrorSnackbar(com.zalrelio.uicore.R.string.uicore_no_internet)
    }

    fun showLoyaltyModifyCouponError(message: String?) {
        kSnackbarManager.showLoyaltyModifyCouponErrorSnackBar(message)
    }

    fun showCouponModifyFailed(activate: Boolean) {
        kSnackbarManager.showCouponModifyFailed(activate)
    }
}
