/*
 * Waits 200 ms, resets the payment state, then shows the no-internet dialog.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.delay

private suspend fun CustomerCardBottomFragment.handleMPayNoInternetAfterDelay() {
    delay(200)

    handlePaymentError()
    showMPayNoInternetDialog()
}
