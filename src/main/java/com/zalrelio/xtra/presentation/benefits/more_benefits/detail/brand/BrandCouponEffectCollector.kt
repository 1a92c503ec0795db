/*
 * Turns one-shot effects from the brand coupon detail screen into UI actions: error effects become
 * snackbars, and a shared navigate-back effect calls the navigation callback. An instance is
 * handed to Flow.collect, so emit runs once for each effect, in the order they are emitted. The
 * tab index is fixed when the collector is constructed and is passed back unchanged on navigation.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand

import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model.BrandCouponDetailEffect
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEffect
import kotlinx.coroutines.flow.FlowCollector

/**
 * Coupon detail specific effect collector.
 * Handles BrandCouponDetailEffect emissions of the brand coupon detail screen.
 */
internal class BrandCouponEffectCollector(
    private val onNavigateBack: (selectedTabIndex: Int) -> Unit,
    private val selectedTabIndex: Int,
    private val snackbarManager: KSnackbarManager
) : FlowCollector<BrandCouponDetailEffect> {

    override suspend fun emit(effect: BrandCouponDetailEffect) {
        when (effect) {
            is BrandCouponDetailEffect.ShowError -> {
                snackbarManager.showGenericErrorSnackbar()
            }

            is BrandCouponDetailEffect.ShowCategorizedError -> {
                // Only INSUFFICIENT_POINTS shows the effect's own userMessage. NETWORK_ERROR and
                // GENERIC_ERROR fall back to the same generic snackbar that a plain ShowError
                // produces.
                when (effect.errorType) {
                    BrandCouponDetailEffect.ErrorType.NETWORK_ERROR -> {
                        snackbarManager.showGenericErrorSnackbar()
                    }

                    BrandCouponDetailEffect.ErrorType.INSUFFICIENT_POINTS -> {
                        snackbarManager.showLoyaltyModifyCouponErrorSnackBar(effect.userMessage)
                    }

                    BrandCouponDetailEffect.ErrorType.GENERIC_ERROR -> {
                        snackbarManager.showGenericErrorSnackbar()
                    }
                }
            }

            is BrandCouponDetailEffect.Shared -> {
                // NavigateBack is the only shared effect handled here. The index given to the
                // callback is the constructor value, not a live one read from the screen.
                when (effect.effect) {
                    is BenefitDetailsEffect.NavigateBack -> {
                        onNavigateBack(selectedTabIndex)
                    }
                }
            }
        }
    }
}
