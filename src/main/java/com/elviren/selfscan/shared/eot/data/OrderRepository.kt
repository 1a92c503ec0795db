/*
 * Wraps the order API so that create and update calls both run on the injected IO dispatcher, and
 * normalises the country code before each request. Each method suspends the caller, switches
 * context, and returns whatever response the API yields; any failure from the API propagates
 * unchanged.
 */
package com.elviren.selfscan.shared.eot.data

import com.elviren.selfscan.shared.core.common.concurrency.Dispatcher
import com.elviren.selfscan.shared.core.common.concurrency.SDispatchers
import com.elviren.selfscan.shared.core.network.di.InternalBinding
import com.elviren.selfscan.shared.core.network.model.order.OrderRequest
import com.elviren.selfscan.shared.core.network.model.order.OrderResponse
import com.elviren.selfscan.shared.core.network.retrofit.api.OrderApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class OrderRepository @Inject constructor(
    @InternalBinding private val api: OrderApi,
    @Dispatcher(SDispatchers.IO) private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Only the country is uppercased, so "de" is sent as "DE"; the store id and the request pass
     * through exactly as given.
     */
    suspend fun createOrder(countryId: String, storeId: String, request: OrderRequest): OrderResponse =
        withContext(dispatcher) {
            api.createOrder(
                countryId.uppercase(),
                storeId,
                request
            )
        }

    suspend fun updateOrder(
        countryId: String,
        storeId: String,
        orderId: String,
        request: OrderRequest
    ): OrderResponse =
        withContext(dispatcher) {
            // Follows the same pattern as createOrder, but also passes the order id to the API
            // unchanged.
            api.updateOrder(
                countryId.uppercase(),
                storeId,
                orderId,
                request
            )
        }
}
