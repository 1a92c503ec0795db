/*
 * Collects the given flow into the tracking collector, suspending until the flow completes or the
 * calling coroutine is cancelled.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class InitPrivaTraPayTracking(
	private val flow: Flow<Boolean?>,
	private val fragment: CustomerCardBottomFragment
) {
	suspend fun run(scope: CoroutineScope) {
		flow.collect(InitPrivaTraPayTrackingCollector(scope, fragment))
	}
}
