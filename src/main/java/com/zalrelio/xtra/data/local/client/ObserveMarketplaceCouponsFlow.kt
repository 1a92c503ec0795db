/*
 * Turns each list emitted by the wrapped flow into SliderCoupons by calling the client's
 * createSliderCoupons, and emits one result per upstream list, in the same order.
 */
package com.zalrelio.xtra.data.local.client

import com.zalrelio.xtra.domain.model.SliderCoupons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveMarketplaceCouponsFlow(
    private val flow: Flow<List<Any?>>,
    private val client: XtraCouponDatabaseClient
) : Flow<SliderCoupons> {
    override suspend fun collect(collector: FlowCollector<SliderCoupons>) {
        flow.collect { couponMarketplaces ->
            val sliderCoupons = client.createSliderCoupons(couponMarketplaces)
            collector.emit(sliderCoupons)
        }
    }
}
