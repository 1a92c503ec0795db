/*
 * Consumes one-shot coupon-list effects collected from a flow and turns each into a side action.
 * That action is a snackbar through KSnackbarManager, a navigation callback, or setting the shared
 * overwrite-dialog state that the caller also holds. CouponActivationModified produces no action
 * here.
 */
package com.zalrelio.xtra.presentation.benefits.coupons

import androidx.compose.runtime.MutableState

import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.xtra.presentation.benefits.coupons.model.XtraCouponsEffect

import kotlinx.coroutines.flow.FlowCollector

private class XtraCouponsEffectCollector(
    private val kSnackbarManager: KSnackbarManager,
    private val onNavigateToCouponDetail: (String) -> Unit,
    private val bottomNavigationHandler: BottomNavigation,
    private val showOverwriteDialog: MutableState<Boolean>,
) : FlowCollector<XtraCouponsEffect> {
    override suspend fun emit(value: XtraCouponsEffect) {
        when (value) {
            is XtraCouponsEffect.ShowError -> kSnackbarManager.showGenericErrorSnackbar()
            is XtraCouponsEffect.ShowCategorizedError -> when (value.errorType) {
                // NO_INTERNET and GENERIC_ERROR both use the generic error snackbar. Only
                // LOYALTY_ERROR, which passes the server's userMessage, and MODIFICATION_FAILED,
                // which passes isActivation, get dedicated snackbars.
                XtraCouponsEffect.ErrorType.NO_INTERNET -> kSnackbarManager.showGenericErrorSnackbar()
                XtraCouponsEffect.ErrorType.LOYALTY_ERROR -> kSnackbarManager.showLoyaltyModifyCouponErrorSnackBar(value.userMessage)
                XtraCouponsEffect.ErrorType.MODIFICATION_FAILED -> kSnackbarManager.showCouponModifyFailed(value.isActivation)
                XtraCouponsEffect.ErrorType.GENERIC_ERROR -> kSnackbarManager.showGenericErrorSnackbar()
            }
            is XtraCouponsEffect.NavigateToDetail -> onNavigateToCouponDetail(value.couponId)
            is XtraCouponsEffect.CouponActivationModified -> Unit
            is XtraCouponsEffect.NavigateToMarketplace -> {
                bottomNavigationHandler.goToMarketplace(
                    value.directions,
                    MarketplaceEntryPoint.XtraBenefits,
                )
                // This flag is set on the shared BottomNavigation only after goToMarketplace has
                // been called. It is never cleared here, so whoever reads it must reset it.
                bottomNavigationHandler.backToCoupons = true
            }
            is XtraCouponsEffect.ShowMarketplaceOverwriteDialog -> showOverwriteDialog.value = true
        }
    }
}
