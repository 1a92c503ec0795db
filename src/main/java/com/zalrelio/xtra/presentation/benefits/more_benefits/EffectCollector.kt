/*
 * Turns each effect collected from a flow into a UI action: either navigation or a snackbar.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits

import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsEffect

import kotlinx.coroutines.flow.FlowCollector

// Handles the emitted effects: navigation to a partner coupon detail or a generic error snackbar.
class EffectCollector(
    private val onNavigateToPartnerCouponDetail: (String) -> Unit,
    private val kSnackbarManager: KSnackbarManager,
) : FlowCollector<XtraBenefitsEffect> {
    /**
     * NavigateToDetail hands its coupon id to the navigation callback. ShowError ignores any
     * payload and shows the generic error snackbar.
     */
    override suspend fun emit(value: XtraBenefitsEffect) {
        when (value) {
            is XtraBenefitsEffect.NavigateToDetail ->
                onNavigateToPartnerCouponDetail(value.couponId)

            is XtraBenefitsEffect.ShowError ->
                kSnackbarManager.showGenericErrorSnackbar()
        }
    }
}
