/*
 * Forwards an order update to OrderRepository and returns its OrderResponse as received, after
 * logging the country, store and order ids and how many scanned items the request carries.
 */
package com.elviren.selfscan.shared.eot.domain

import com.elviren.selfscan.shared.core.network.model.order.OrderRequest
import com.elviren.selfscan.shared.core.network.model.order.OrderResponse
import com.elviren.selfscan.shared.eot.data.OrderRepository
import timber.log.Timber
import javax.inject.Inject

/**
 * Sends an update of an order to the backend.
 */
class UpdateOrderUseCase @Inject constructor(private val orderRepository: OrderRepository) {
    suspend operator fun invoke(
        countryId: String,
        storeId: String,
        orderId: String,
        request: OrderRequest
    ): OrderResponse {
        // Only the size of request.scanData.items is logged, not the items themselves.
        Timber.i("updateOrder(countryId=$countryId, storeId=$storeId, orderId=$orderId, item size: ${request.scanData.items.size})")

        // There is no catch here, so any exception from the repository reaches the caller.
        return orderRepository.updateOrder(countryId, storeId, orderId, request)
    }
}
