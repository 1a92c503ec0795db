/*
 * For each non-null value, records a page visit through the fragment's analytics helper, passing
 * true and the value; null emissions are skipped.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class InitPrivaTraPayTrackingCollector(
	private val scope: CoroutineScope,
	private val fragment: CustomerCardBottomFragment
) : FlowCollector<Boolean?> {

	override suspend fun emit(value: Boolean?) {
		if (value != null) {
			fragment.analyticsHelper.trackPageVisit(true, value)
		}
	}
}
