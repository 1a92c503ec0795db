/*
 * Builds the bottom half of the customer card screen as a Compose column whose rows are driven by
 * the shared customer card view model plus three Hilt view models scoped to this composable's
 * owner. A lifecycle observer ties those models to the host's resume events, so the rows pull
 * fresh data each time the screen comes back to the foreground. A floating button sits above a
 * scrolling list of payment, paper-receipt and, conditionally, digital-receipt rows.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow.CouponRowViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow.view.DigitalReceiptsRowView
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.floatingbutton.FloatingButtonView
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.PaymentRowViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.view.PayWithZalrelioPayRowView
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow.SaveThePaperRowViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow.view.SaveThePaperReceiptRowView
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.snackbar.KSnackbarManager

/**
 * The opt-in is needed because testTagsAsResourceId, used below, is an experimental Compose UI
 * API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomerCardBottomView(
    customerCardViewModel: CustomerCardViewModel,
    kLLoadingAnimation: KLLoadingAnimation,
    kSnackbarManager: KSnackbarManager,
    parentFragmentManager: FragmentManager
) {
    // Setting testTagsAsResourceId here makes test tags in this whole subtree visible as resource
    // ids to UI automation tools.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val context = LocalContext.current
        // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so these
        // models keep their state across recompositions instead of being rebuilt.
        val paymentRowViewModel: PaymentRowViewModel = hiltViewModel()
        val saveThePaperRowViewModel: SaveThePaperRowViewModel = hiltViewModel()
        val couponRowViewModel: CouponRowViewModel = hiltViewModel()

        val lifecycleOwner = LocalLifecycleOwner.current

        // Refresh customer, coupon and payment state whenever the screen resumes.
        DisposableEffect(lifecycleOwner) {
            // Only ON_RESUME triggers work; customer data is requested before coupon and payment
            // state in the same callback.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    customerCardViewModel.fetchLoyaltyCustomer()
                    couponRowViewModel.initCouponState()
                    paymentRowViewModel.onResume()
                }
            }

            // A newly added observer is brought up to the lifecycle's current state, so if the
            // owner is already resumed the refresh also runs right away on first composition.
            lifecycleOwner.lifecycle.addObserver(observer)

            // Removing the observer when the effect leaves composition, or when lifecycleOwner
            // changes, prevents a stale observer from firing duplicate refreshes.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Placed outside the scrolling column, so the floating button stays fixed while the rows
        // below scroll.
        FloatingButtonView(context, customerCardViewModel, couponRowViewModel)
        Column(
            Modifier
                .background(Color.White)
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            PayWithZalrelioPayRowView(context, paymentRowViewModel, kLLoadingAnimation, customerCardViewModel)
            SaveThePaperReceiptRowView(
                saveThePaperRowViewModel,
                customerCardViewModel,
                kLLoadingAnimation,
                kSnackbarManager,
                parentFragmentManager
            )
            // The digital receipts row appears only when isXtraEnabled is false.
            if (!customerCardViewModel.isXtraEnabled) {
                DigitalReceiptsRowView(context)
            }
        }
    }
}
