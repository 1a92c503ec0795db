/*
 * Reacts only to true emissions by posting a call that opens the PrivaTraPay flow on the
 * fragment's main-thread handler 300 ms later; false and null are ignored.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PrivaTraAlwaysOnCollector(
	private val scope: CoroutineScope,
	private val fragment: CustomerCardBottomFragment
) : FlowCollector<Boolean?> {

	override suspend fun emit(value: Boolean?) {
		if (value != true) {
			return
		}

		val delayedOpenPrivaTraPayRunnable = OpenPrivaTraPayFlowRunnable(fragment)

		// Each true emission posts its own runnable, so two trues schedule two openings.
		fragment.mainThreadHandler.postDelayed(delayedOpenPrivaTraPayRunnable, 300L)
	}
}
