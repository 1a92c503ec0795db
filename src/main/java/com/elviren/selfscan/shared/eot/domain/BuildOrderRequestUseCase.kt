/*
 * Assembles an order request from the current local cart plus the additional trip data. The scan
 * data is tagged with the given store id, and the customer id is used as the loyalty id.
 */
package com.elviren.selfscan.shared.eot.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import com.elviren.selfscan.shared.core.network.model.cart.CartItemRequest
import com.elviren.selfscan.shared.core.network.model.order.OrderRequest
import com.elviren.selfscan.shared.core.network.model.order.ScanData
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class BuildOrderRequestUseCase @Inject constructor(
    private val localCartRepository: LocalCartRepository,
    private val buildAdditionalDataUseCase: BuildOrderAdditionalDataUseCase
) {
    suspend operator fun invoke(storeId: String, customerId: String): OrderRequest {
        // Takes only the first value the cart flow emits, so the request reflects the cart at call
        // time. A null cart yields an empty item list rather than an error.
        val cart = localCartRepository.getCart().first()
        val scanData = ScanData(
            items = cart?.items?.map { CartItemRequest(it.barcode, it.quantity) }.orEmpty(),
            storeId = storeId,
            loyaltyId = customerId
        )
        val additionalData = buildAdditionalDataUseCase()
        return OrderRequest(scanData, additionalData)
    }
}
