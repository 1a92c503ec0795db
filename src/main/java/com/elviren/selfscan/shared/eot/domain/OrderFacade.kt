package com.elviren.selfscan.shared.eot.domain

import com.elviren.selfscan.shared.core.network.model.order.OrderRequest
import timber.log.Timber
import javax.inject.Inject

/**
 * Handles create and update of remote orders.
 * */
class OrderFacade @Inject constructor(
    private val getOrderIdUseCase: GetOrderIdUseCase,
    private val setOrderIdUseCase: SetOrderIdUseCase,
    private val createOrderUseCase: CreateOrderUseCase,
    private val updateOrderUseCase: UpdateOrderUseCase,
) {
    /**
     * Composite use case to create/update an order in backend and store the resulting orderId in local cart.
     */
    suspend fun upsert(
        countryId: String,
        storeId: String,
        request: OrderRequest
    ): String {
        val orderId = getOrderIdUseCase()
        Timber.d("upsert(orderId=$orderId)")

        // No stored orderId means no remote order exists yet, so one is created; otherwise the
        // order linked to the cart is updated.
        val response = if (orderId == null) {
            createOrderUseCase(countryId, storeId, request)
        } else {
            updateOrderUseCase(countryId, storeId, orderId, request)
        }

        with(response.id) {
            // A null orderId never matches, so a newly created id is always stored; an unchanged
            // id skips the write.
            if (!orderId.equals(this)) {
                setOrderIdUseCase(this)
            }

            return this
        }
    }
}
