package com.elviren.selfscan.shared.external.domain

import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import com.elviren.selfscan.shared.eot.domain.BuildOrderRequestUseCase
import com.elviren.selfscan.shared.eot.domain.OrderFacade
import javax.inject.Inject

/**
 * For the host app's own checkout screen: sends the current cart as the trip's order (created the
 * first time, updated after) and returns the order id.
 */
class BuildAndSendOrderUseCase @Inject constructor(
    private val shoppingTripConfigProvider: ShoppingTripConfigProvider,
    private val buildOrderRequestUseCase: BuildOrderRequestUseCase,
    private val orderFacade: OrderFacade,
) {
    suspend operator fun invoke(): String {
        val config = shoppingTripConfigProvider.getShoppingTripConfig()
        val request = buildOrderRequestUseCase(config.storeId, config.customerId)
        return orderFacade.upsert(config.countryId, config.storeId, request)
    }
}
