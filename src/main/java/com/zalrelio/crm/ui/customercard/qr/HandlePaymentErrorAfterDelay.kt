/*
 * Waits 200 ms, resets the payment state, then shows the payment-error dialog.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.delay

private suspend fun CustomerCardBottomFragment.handlePaymentErrorAfterDelay() {
    delay(200)

    handlePaymentError()
    showPaymentErrorDialog()
}
