/*
 * Turns each one-shot effect from the activated benefits screen into a navigation call or a
 * snackbar, serving as the FlowCollector for that effect type. Navigation effects go to the
 * lambdas and the bottom navigation handler given at construction. Error effects go to the
 * snackbar manager. Nothing is stored between calls, so each emit acts only on its own value.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.xtra.presentation.benefits.activated_benefits.model.XtraActivatedBenefitsEffect
import kotlinx.coroutines.flow.FlowCollector

internal class XtraActivatedBenefitsEffectCollector(
    private val onNavigateBack: () -> Unit,
    private val bottomNavigationHandler: BottomNavigation,
    private val onNavigateToXtraBenefits: () -> Unit,
    private val onNavigateToXtraCouponDetail: (String) -> Unit,
    private val onNavigateToProductDetail: (String) -> Unit,
    private val onNavigateToBrandCouponDetail: (String) -> Unit,
    private val kSnackbarManager: KSnackbarManager,
) : FlowCollector<XtraActivatedBenefitsEffect> {
    override suspend fun emit(value: XtraActivatedBenefitsEffect) {
        when (value) {
            XtraActivatedBenefitsEffect.NavigateBack -> onNavigateBack()
            is XtraActivatedBenefitsEffect.NavigateToMarketplace -> {
                bottomNavigationHandler.goToMarketplace(
                    value.directions,
                    MarketplaceEntryPoint.XtraBenefits,
                )
                // The backToCoupons flag is cleared only after goToMarketplace has been called
                // with the directions and the XtraBenefits entry point.
                bottomNavigationHandler.backToCoupons = false
            }
            is XtraActivatedBenefitsEffect.NavigateToXtraBenefits -> onNavigateToXtraBenefits()
            is XtraActivatedBenefitsEffect.NavigateToXtraCouponDetail -> {
                onNavigateToXtraCouponDetail(value.xtraCouponId)
            }
            is XtraActivatedBenefitsEffect.NavigateToProductDetail -> {
                onNavigateToProductDetail(value.productId)
            }
            is XtraActivatedBenefitsEffect.NavigateToBrandCouponDetail -> {
                onNavigateToBrandCouponDetail(value.brandCouponId)
            }
            is XtraActivatedBenefitsEffect.ShowError -> {
                // The message carried by ShowError is not read, so every ShowError shows the same
                // generic snackbar.
                kSnackbarManager.showGenericErrorSnackbar()
            }
            is XtraActivatedBenefitsEffect.ShowCategorizedError -> when (value.errorType) {
                XtraActivatedBenefitsEffect.ErrorType.NETWORK_ERROR -> {
                    kSnackbarManager.showGenericErrorSnackbar()
                }
                XtraActivatedBenefitsEffect.ErrorType.GENERIC_ERROR -> {
                    kSnackbarManager.showGenericErrorSnackbar()
                }
                XtraActivatedBenefitsEffect.ErrorType.LOYALTY_ERROR -> {
                    kSnackbarManager.showLoyaltyModifyCouponErrorSnackBar(value.userMessage)
                }
                XtraActivatedBenefitsEffect.ErrorType.MODIFICATION_FAILED -> {
                    kSnackbarManager.showCouponModifyFailed(false)
                }
            }
        }
    }
}
