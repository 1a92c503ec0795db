/*
 * Converts one raw order into a domain order: the offer goes through the offer mapper only when
 * present, and the product is passed on as is.
 */
package com.zalrelio.marketplace.buy_again.network

import com.zalrelio.marketplace.buy_again.domain.Order
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper

class OrderResponseMapper(
    private val offerResponseMapper: OfferResponseMapper
) {
    fun toOrder(orderResponse: OrderResponse): Order {
        return Order(
            offer = orderResponse.offer?.let(offerResponseMapper::toOffer),
            product = orderResponse.product
        )
    }
}
