/*
 * Turns a flow of lists into a flow of their sizes by collecting upstream through a
 * CouponCountCollector.
 */
package com.zalrelio.xtra.data.local.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for counting coupons
 */
class CouponCountFlow(private val upstream: Flow<List<*>?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CouponCountCollector(collector))
    }
}
