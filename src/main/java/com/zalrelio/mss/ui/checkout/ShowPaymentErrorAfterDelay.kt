package com.zalrelio.mss.ui.checkout

import kotlinx.coroutines.delay

/**
 * Shows the payment error dialog after a cancellable 200 ms delay.
 */
private suspend fun MSSCheckoutBottomFragment.showPaymentErrorAfterDelay() {
    delay(200)
    showPaymentErrorDialog()
}
