/*
 * Maps each list of stored coupon documents from upstream to a SliderCoupons value. It collects
 * through a StoreCouponsCollector, which hands the conversion to the client's createSliderCoupons.
 */
package com.zalrelio.xtra.data.local.client

import com.couchbase.lite.Document
import com.zalrelio.xtra.domain.model.SliderCoupons
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for transforming store coupon lists into SliderCoupons
 */
class StoreCouponsFlow(
    private val upstream: Flow<List<Document>?>,
    private val client: XtraCouponDatabaseClient
) : Flow<SliderCoupons> {
    override suspend fun collect(collector: FlowCollector<SliderCoupons>) {
        upstream.collect(StoreCouponsCollector(collector, client))
    }
}
