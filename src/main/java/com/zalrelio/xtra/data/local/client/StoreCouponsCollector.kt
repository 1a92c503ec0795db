package com.zalrelio.xtra.data.local.client

import com.couchbase.lite.Document
import com.zalrelio.xtra.domain.model.SliderCoupons
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each emitted list of store coupons to a SliderCoupons object
 */
class StoreCouponsCollector(
    private val collector: FlowCollector<SliderCoupons>,
    private val client: XtraCouponDatabaseClient
) : FlowCollector<List<Document>?> {
    /**
     * A null list is passed straight to createSliderCoupons, and each upstream emission produces
     * exactly one SliderCoupons.
     */
    override suspend fun emit(value: List<Document>?) {
        collector.emit(client.createSliderCoupons(value))
    }
}
