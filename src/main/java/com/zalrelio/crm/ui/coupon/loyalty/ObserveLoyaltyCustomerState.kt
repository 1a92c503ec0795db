/*
 * Collects the loyalty customer state from permissionViewModel, showing loadingAnimation while
 * loading and hiding it when a result or error arrives.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import com.zalrelio.util.flow.RepositoryState

private suspend fun LoyaltyCouponsPagerFragment.observeLoyaltyCustomerState() {
    permissionViewModel.loyaltyCustomerFlow.collect { state ->
        when (state) {
            is RepositoryState.Error -> {
                loadingAnimation.dismiss()
                // An error leaves the coupon data as it is and only reports a generic failure.
                kSnackbarManager.showGenericErrorSnackbar()
            }
            is RepositoryState.Content -> {
                loadingAnimation.dismiss()
                // Success triggers a coupon data refresh.
                viewModel.refreshData()
            }
            is RepositoryState.Loading -> {
                loadingAnimation.show()
            }
            is RepositoryState.Uninitialized -> Unit
        }
    }
}
