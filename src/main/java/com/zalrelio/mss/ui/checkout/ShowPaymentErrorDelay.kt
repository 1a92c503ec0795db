/*
 * Waits 200 ms, then shows the fragment's payment error dialog; cancelling during the wait skips
 * the dialog.
 */
package com.zalrelio.mss.ui.checkout

import kotlinx.coroutines.delay

internal class ShowPaymentErrorDelay(
    private val fragment: MSSCheckoutBottomFragment
) {
    suspend operator fun invoke() {
        delay(200L)
        fragment.showPaymentErrorDialog()
    }
}
