/*
 * Turns a nullable shipping response into the domain Shipping value.
 */
package com.zalrelio.marketplace.common.offer.network

import com.zalrelio.marketplace.common.offer.domain.Shipping
import com.zalrelio.marketplace.common.price.domain.Price

object ShippingResponseMapper {

    /**
     * A null response gives a default Price() and isHauler false.
     */
    fun toShipping(shippingResponse: ShippingResponse?): Shipping {
        return Shipping(
            price = shippingResponse?.price ?: Price(),
            isHauler = shippingResponse?.type == ShippingResponse.Type.HAULER
        )
    }
}
