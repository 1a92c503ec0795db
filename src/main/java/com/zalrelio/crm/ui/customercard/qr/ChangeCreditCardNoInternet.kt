/*
 * After a 200 ms pause, runs the fragment's payment-error handling, then shows its no-internet
 * dialog.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.delay

class ChangeCreditCardNoInternet(
    private val fragment: CustomerCardBottomFragment
) {
    suspend fun run() {
        delay(200L)
        this.fragment.handlePaymentError()
        this.fragment.showMPayNoInternetDialog()
    }
}
