/*
 * Fetches an order by passing the country id, store id and request unchanged to the repository and
 * returning its response.
 */
package com.elviren.selfscan.shared.eot.domain

import com.elviren.selfscan.shared.core.network.model.order.OrderRequest
import com.elviren.selfscan.shared.core.network.model.order.OrderResponse
import com.elviren.selfscan.shared.eot.data.OrderRepository

class GetOrderUseCase(private val orderRepository: OrderRepository) {
    /**
     * Being an operator invoke, callers call the instance like a function, and repository
     * exceptions propagate uncaught.
     */
    suspend operator fun invoke(countryId: String, storeId: String, request: OrderRequest): OrderResponse =
        orderRepository.getOrder(countryId, storeId, request)
}
