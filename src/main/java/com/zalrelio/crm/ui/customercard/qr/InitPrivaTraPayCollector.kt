/*
 * Reports a page visit to the fragment's analytics helper for every non-null flow value, passing
 * true with it.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.flow.Flow

class InitPrivaTraPayCollector(
    private val flow: Flow<Boolean?>,
    private val fragment: CustomerCardBottomFragment
) {
    suspend fun run() {
        this.flow.collect {
            it?.let {
                this.fragment.analyticsHelper.trackPageVisit(true, it)
            }
        }
    }
}
