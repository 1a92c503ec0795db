/*
 * Waits 200 ms, runs the fragment's payment error handling, then shows its no-internet dialog.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.delay

class ChangeCreditCardNoInternetHandler(
	private val fragment: CustomerCardBottomFragment
) {

	suspend fun run() {
		delay(200L)

		fragment.handlePaymentError()

		fragment.showMPayNoInternetDialog()
	}
}
