/*
 * Logs an order creation and forwards it to the repository without changing anything. The
 * repository is where the country code gets uppercased.
 */
package com.elviren.selfscan.shared.eot.domain

import com.elviren.selfscan.shared.core.network.model.order.OrderRequest
import com.elviren.selfscan.shared.core.network.model.order.OrderResponse
import com.elviren.selfscan.shared.eot.data.OrderRepository
import timber.log.Timber
import javax.inject.Inject

class CreateOrderUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke(
        countryId: String,
        storeId: String,
        request: OrderRequest
    ): OrderResponse {
        // Logs only the number of scanned items in the request, not their barcodes or the loyalty
        // id.
        Timber.i("createOrder(countryId=${countryId}, storeId=${storeId}, item size: ${request.scanData.items.size})")
        return orderRepository.createOrder(
            countryId,
            storeId,
            request
        )
    }
}
