/*
 * Turns a network price into a domain Price, filling a missing amount with 0 and currency with
 * EUR.
 */
package com.zalrelio.marketplace.common.price.network

import com.zalrelio.marketplace.common.price.domain.Price

object PriceResponseMapper {

    const val DEFAULT_CURRENCY = "EUR"

    fun toPrice(priceResponse: PriceResponse) = Price(
        priceResponse.amount ?: 0f,
        priceResponse.currency ?: DEFAULT_CURRENCY
    )
}
