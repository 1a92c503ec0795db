/*
 * Feeds each PIN from the shared pin flow to a new handler; collectLatest cancels unfinished
 * handling when a newer PIN arrives.
 */
package com.zalrelio.crm.ui.customercard.qr

import com.zalrelio.common.facade.mpay.MPayPinProvider
import kotlinx.coroutines.flow.collectLatest

class CollectPaymentPinFlow(
	private val fragment: CustomerCardBottomFragment
) {

	suspend fun run() {
		MPayPinProvider.pinFlow.collectLatest { pin ->
			CollectPaymentPinHandler(fragment).handle(pin)
		}
	}
}
