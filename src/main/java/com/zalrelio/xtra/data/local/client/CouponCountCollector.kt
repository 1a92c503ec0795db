/*
 * Passes the size of each list emitted upstream on to the wrapped collector as a count.
 */
package com.zalrelio.xtra.data.local.client

import kotlinx.coroutines.flow.FlowCollector

/**
 * Inner flow collector for counting coupons
 */
class CouponCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<List<*>?> {
    override suspend fun emit(value: List<*>?) {
        collector.emit(value!!.size)
    }
}
