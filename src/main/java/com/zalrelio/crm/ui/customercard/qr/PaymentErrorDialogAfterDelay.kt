/*
 * After 200 ms, handles the payment error, then shows the payment error dialog.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.delay

internal suspend fun CustomerCardBottomFragment.showPaymentErrorAfterDelay() {
    delay(200L)

    handlePaymentError()

    showPaymentErrorDialog()
}
