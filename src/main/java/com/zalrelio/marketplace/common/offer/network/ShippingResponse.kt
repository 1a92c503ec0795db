/*
 * Gives an offer's shipping price and whether it ships as a package or by hauler.
 */
package com.zalrelio.marketplace.common.offer.network

import com.zalrelio.marketplace.common.price.domain.Price

data class ShippingResponse(val price: Price, val type: Type) {
    enum class Type {
        PACKAGE,
        HAULER
    }
}
