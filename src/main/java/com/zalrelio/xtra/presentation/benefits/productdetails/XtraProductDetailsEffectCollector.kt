/*
 * Turns each one-time effect from the product details flow into a UI action: a back navigation
 * carrying the tab index fixed at construction, writes to three Compose states that drive the
 * disclaimer dialog, or a snackbar through the injected manager. Collecting the effect flow with
 * this object calls emit once per effect, in emission order.
 */
package com.zalrelio.xtra.presentation.benefits.productdetails

import androidx.compose.runtime.MutableState

import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.xtra.presentation.benefits.productdetails.model.XtraProductDetailsEffect

import kotlinx.coroutines.flow.FlowCollector

/**
 * Effect collector for XtraProductDetailsScreen
 */
internal class XtraProductDetailsEffectCollector(
    private val onNavigateBack: (Int) -> Unit,
    private val selectedTabIndex: Int,
    private val kSnackbarManager: KSnackbarManager,
    private val disclaimerTitleState: MutableState<String>,
    private val disclaimerMessageState: MutableState<String>,
    private val showDisclaimerDialogState: MutableState<Boolean>
) : FlowCollector<XtraProductDetailsEffect> {

    override suspend fun emit(effect: XtraProductDetailsEffect) {
        when (effect) {
            is XtraProductDetailsEffect.NavigateBack -> onNavigateBack(selectedTabIndex)
            is XtraProductDetailsEffect.ShowDisclaimerDialog -> {
                // Title and message are written before the flag that shows the dialog, so it opens
                // with this effect's text rather than the previous one.
                disclaimerTitleState.value = effect.title
                disclaimerMessageState.value = effect.message
                showDisclaimerDialogState.value = true
            }

            is XtraProductDetailsEffect.ShowError -> kSnackbarManager.showGenericErrorSnackbar()

            is XtraProductDetailsEffect.ShowCategorizedError -> when (effect.errorType) {
                // Only insufficient points passes the effect's user message to a dedicated
                // snackbar; network and generic errors both fall back to the generic snackbar.
                XtraProductDetailsEffect.ErrorType.INSUFFICIENT_POINTS -> {
                    kSnackbarManager.showLoyaltyModifyCouponErrorSnackBar(effect.userMessage)
                }

                XtraProductDetailsEffect.ErrorType.NETWORK_ERROR -> {
                    kSnackbarManager.showGenericErrorSnackbar()
                }

                XtraProductDetailsEffect.ErrorType.GENERIC_ERROR -> {
                    kSnackbarManager.showGenericErrorSnackbar()
                }
            }
        }
    }
}
