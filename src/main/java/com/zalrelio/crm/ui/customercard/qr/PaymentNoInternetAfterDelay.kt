/*
 * After 200 ms, handles the payment error, then shows the no-internet dialog.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.delay

internal suspend fun CustomerCardBottomFragment.handlePaymentNoInternetAfterDelay() {
    delay(200L)

    handlePaymentError()

    showMPayNoInternetDialog()
}
