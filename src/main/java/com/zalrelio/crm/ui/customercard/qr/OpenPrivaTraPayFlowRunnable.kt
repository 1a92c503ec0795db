/*
 * Wraps the fragment's call that opens the PrivaTraPay flow as a Runnable that a handler can post.
 */
package com.zalrelio.crm.ui.customercard.qr

class OpenPrivaTraPayFlowRunnable(
	private val fragment: CustomerCardBottomFragment
) : Runnable {

	override fun run() {
		fragment.openPrivaTraPayFlow()
	}
}
