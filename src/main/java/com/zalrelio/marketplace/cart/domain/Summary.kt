/*
 * Holds the cart's four summary prices in domain form, filled by CartResponseMapper.
 */
package com.zalrelio.marketplace.cart.domain

import com.zalrelio.marketplace.common.price.domain.Price

data class Summary(
    val shipping: Price,
    val taxes: Price,
    val total: Price,
    val subTotal: Price
)
