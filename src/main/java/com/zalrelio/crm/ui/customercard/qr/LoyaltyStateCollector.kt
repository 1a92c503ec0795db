/*
 * Applies each loyalty customer state to the fragment. Content updates the customer view, and
 * loading shows the animation. An error updates the view with whatever content it carries, then
 * shows a generic snackbar or a no-internet dialog.
 */
package com.zalrelio.crm.ui.customercard.qr

import com.zalrelio.common.facade.loyalty.LoyaltyCustomer
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.isNetworkConnected
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class LoyaltyStateCollector(val fragment: CustomerCardBottomFragment) : FlowCollector<RepositoryState<LoyaltyCustomer>> {
    override suspend fun emit(value: RepositoryState<LoyaltyCustomer>) {
        when (value) {
            is RepositoryState.Content -> {
                fragment.updateCustomerContent(value.content.digitalReceipt)
            }
            is RepositoryState.Loading ->
                fragment.kLLoadingAnimation.show()
            is RepositoryState.Error -> {
                // Waits briefly before handling the error
                delay(500L)
                // An error may carry no content, so the view can receive a null digital receipt
                // here.
                fragment.updateCustomerContent(value.content?.digitalReceipt)

                val context = fragment.context
                // A fragment without a context is treated as offline and gets the no-internet
                // dialog.
                if (context != null && context.isNetworkConnected()) {
                    fragment.kSnackbarManager.showGenericErrorSnackbar()
                } else {
                    fragment.showNoInternetDialog()
                }
            }
            is RepositoryState.Uninitialized -> Unit
        }
    }
}
