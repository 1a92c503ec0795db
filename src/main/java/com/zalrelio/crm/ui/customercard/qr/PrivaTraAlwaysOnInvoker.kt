/*
 * Collects the flow into a PrivaTraAlwaysOnCollector, suspending until the flow completes or the
 * caller is cancelled.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PrivaTraAlwaysOnInvoker(
	private val flow: Flow<Boolean?>,
	private val fragment: CustomerCardBottomFragment
) {
	suspend fun run(scope: CoroutineScope) {
		flow.collect(PrivaTraAlwaysOnCollector(scope, fragment))
	}
}
