/*
 * Translates coupon-detail effects collected from a flow into callbacks and Compose state writes
 * for the detail screen. Navigation and messages go out through the injected lambdas. Dialogs are
 * driven by MutableState holders that the caller also reads. selectedTabIndex is fixed at
 * construction and handed back on NavigateBack.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.detail

import androidx.compose.runtime.MutableState

import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.xtra.presentation.benefits.coupons.detail.model.XtraCouponDetailsEffect

import kotlinx.coroutines.flow.FlowCollector

private class XtraCouponDetailsEffectCollector(
    private val onNavigateBack: (Int) -> Unit,
    private val selectedTabIndex: Int,
    private val onNavigateToMarketplace: (MarketplaceDirections) -> Unit,
    private val onShowError: (String) -> Unit,
    private val onShowSuccess: (String) -> Unit,
    private val disclaimerMessage: MutableState<String?>,
    private val showDisclaimerDialog: MutableState<Boolean>,
    private val showOverwriteDialog: MutableState<Boolean>,
) : FlowCollector<XtraCouponDetailsEffect> {
    override suspend fun emit(value: XtraCouponDetailsEffect) {
        when (value) {
            is XtraCouponDetailsEffect.NavigateBack -> onNavigateBack(selectedTabIndex)
            is XtraCouponDetailsEffect.ShowDisclaimerDialog -> {
                // The message and the visibility flag are set together. Neither flag is ever set
                // to false here, so the dialog's owner must reset showDisclaimerDialog and
                // showOverwriteDialog on dismiss.
                disclaimerMessage.value = value.message
                showDisclaimerDialog.value = true
            }
            is XtraCouponDetailsEffect.NavigateToMarketplaceProduct -> onNavigateToMarketplace(value.mpDirections)
            is XtraCouponDetailsEffect.ShowError -> onShowError(value.message)
            is XtraCouponDetailsEffect.ShowCategorizedError -> onShowError(value.userMessage)
            is XtraCouponDetailsEffect.ShowActivationSuccess -> {
                // The text is chosen by wasActivated; for example, false yields "Coupon
                // deactivated".
                val msg = if (value.wasActivated) "Coupon activated" else "Coupon deactivated"
                onShowSuccess(msg)
            }
            is XtraCouponDetailsEffect.ShowMarketplaceOverwriteDialog -> {
                showOverwriteDialog.value = true
            }
        }
    }
}
