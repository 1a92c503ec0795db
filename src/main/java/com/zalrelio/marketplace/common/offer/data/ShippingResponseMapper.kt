/*
 * Converts a nullable ShippingResponse into a domain Shipping, with defaults when the response is
 * absent.
 */
package com.zalrelio.marketplace.common.offer.data

import com.zalrelio.marketplace.common.offer.domain.Shipping
import com.zalrelio.marketplace.common.offer.network.ShippingResponse
import com.zalrelio.marketplace.common.price.domain.Price

object ShippingResponseMapper {

    /**
     * A null response gives Price() and isHauler false, since a null type never equals HAULER.
     */
    fun toShipping(shippingResponse: ShippingResponse?): Shipping =
        Shipping(
            price = shippingResponse?.price ?: Price(),
            isHauler = shippingResponse?.type == ShippingResponse.Type.HAULER
        )
}
