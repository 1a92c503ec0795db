/*
 * Reacts to each loyalty customer loading state. It shows or hides the fragment's loading
 * animation and reports errors with a generic snackbar. On content it refetches coupons and
 * redraws the loyalty card button.
 */
package com.zalrelio.crm.ui.coupon.redesign

import com.zalrelio.common.facade.loyalty.LoyaltyCustomer
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.FlowCollector

class PermissionStateCollector(
    private val fragment: CouponsFragment,
    private val target: String
) : FlowCollector<RepositoryState<LoyaltyCustomer>> {

    override suspend fun emit(value: RepositoryState<LoyaltyCustomer>) {
        // Uninitialized changes nothing, so any animation already on screen stays as it is.
        when (value) {
            is RepositoryState.Uninitialized -> {
                // nothing to do until loading starts
            }
            is RepositoryState.Loading -> {
                fragment.loadingAnimation.show()
            }
            is RepositoryState.Error -> {
                fragment.loadingAnimation.dismiss()
                fragment.kSnackbarManager.showGenericErrorSnackbar()
            }
            is RepositoryState.Content -> {
                fragment.loadingAnimation.dismiss()
                fragment.viewModel.fetchCoupons()
                // Only the marketplace target also refreshes personalisation consent, flagged as
                // coming from the permission flow. For every target, coupons are fetched first and
                // the loyalty button is rendered last.
                if (target == "marketplace") {
                    fragment.viewModel.getCouponPersonalisationConsentState(isFromPermission = true)
                }
                fragment.loyaltyButtonRenderer.renderLoyaltyCardButton()
            }
        }
    }
}
