/*
 * Handles a tap on the digital receipts row: it logs the click, then opens shopping history as a
 * separate activity when the payment controller reports payment active, or otherwise as a fragment
 * shown on top through the view manager.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModel

import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryActivity
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryListFragment
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DigitalReceiptsRowViewModel @Inject constructor(
    private val analyticsHelper: CustomerCardAnalyticsHelper,
    private val privaTraPaymentController: PrivaTraPaymentController,
    private val viewManager: ViewManager,
) : ViewModel() {

    /**
     * Reads the controller on every access, so each click sees the current state; a null value
     * counts as inactive and takes the fragment path.
     */
    private val isPrivaTraPaymentActive: Boolean
        get() = privaTraPaymentController.isPaymentActive.value == true

    fun onClick(context: Context) {
        // Tracking runs before the branch, so both paths record the click.
        analyticsHelper.trackDigitalReceiptClick()
        if (isPrivaTraPaymentActive) {
            val shoppingHistoryIntent = Intent(context, ShoppingHistoryActivity::class.java)
            context.startActivity(shoppingHistoryIntent)
        } else {
            viewManager.showOnTop(ShoppingHistoryListFragment())

        }
    }

}
