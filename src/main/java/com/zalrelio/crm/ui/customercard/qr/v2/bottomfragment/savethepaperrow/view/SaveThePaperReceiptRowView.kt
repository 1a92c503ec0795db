/*
 * Two flows drive this row. Each new loyalty customer resets the switch state in the row view
 * model. A one-shot event flow from that view model is turned into loading, snackbar and dialog
 * actions. The row's state decides whether the switch and its trailing spacer are drawn at all.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow.SaveThePaperRowViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components.SwitchRowView
import com.zalrelio.ui.dialog.NoInternetDialog_
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.snackbar.KSnackbarManager

/**
 * The customer card's print-receipt ("save the paper") row: a switch for the customer's digital
 * receipt, shown while the home store's country offers the toggle; its events show the loading
 * animation, the generic error snackbar and the no-internet dialog.
 */
@Composable
fun SaveThePaperReceiptRowView(
    viewModel: SaveThePaperRowViewModel,
    customerCardViewModel: CustomerCardViewModel,
    kLLoadingAnimation: KLLoadingAnimation,
    kSnackbarManager: KSnackbarManager,
    parentFragmentManager: FragmentManager,
) {
    // Every new customer value recomposes the row and restarts the customer-keyed effect below.
    val customer by customerCardViewModel.loyaltyCustomer.collectAsState()
    val rowState by viewModel.rowState.collectAsState()
    // Remembered so the same dialog instance is kept across recompositions, which keeps the
    // isAdded checks tied to the dialog that was actually shown.
    val noInternetDialog = remember { NoInternetDialog_.builder().build() }

    // Restarts whenever the customer changes. A null customer, or one without the flag,
    // initialises the switch as off.
    LaunchedEffect(customer) {
        viewModel.initSaveThePaperState(customer?.digitalReceipt ?: false)
    }
    // The Unit key starts collection once when the row enters composition. Collection is cancelled
    // when the row leaves it.
    LaunchedEffect(Unit) {
        // A loading-off event only dismisses the animation if it is open, so it is safe when
        // nothing is showing.
        viewModel.events.collect { event ->
            when (event) {
                is SaveThePaperRowViewModel.Events.Loading ->
                    if (event.isLoading) kLLoadingAnimation.show() else if (kLLoadingAnimation.isOpen) kLLoadingAnimation.dismiss()
                // This event carries no data, so it is matched by equality rather than by type.
                SaveThePaperRowViewModel.Events.GenericErrorSnackBar -> kSnackbarManager.showGenericErrorSnackbar()
                is SaveThePaperRowViewModel.Events.NoInternetDialog ->
                    if (event.isVisible) {
                        // The isAdded guard stops a second show of the same dialog fragment when
                        // visibility events repeat.
                        if (!noInternetDialog.isAdded) noInternetDialog.show(parentFragmentManager, noInternetDialog.tag)
                    } else if (noInternetDialog.isAdded) {
                        // Dismiss is only called on a dialog that was added, so a hide event
                        // without a prior show is ignored.
                        noInternetDialog.dismiss()
                    }
            }
        }
    }

    // Copied into a local value so the smart cast to Active works on the delegated state.
    val state = rowState
    // Any state other than Active draws nothing, not even the spacer.
    if (state is SaveThePaperRowViewModel.RowState.Active) {
        SwitchRowView(
            iconRes = R.drawable.ic_print_receipt,
            textRes = R.string.k_card_print_receipt_label,
            isChecked = state.switchState,
            iconTag = "save_the_paper_logo_icon",
            switchTag = "save_the_paper_toggle",
            onCheckedChange = { viewModel.onSwitchClicked(it) },
        )
        // The spacer is drawn only together with the switch, so a hidden row leaves no gap.
        Spacer(modifier = Modifier.size(16.dp))
    }
}
