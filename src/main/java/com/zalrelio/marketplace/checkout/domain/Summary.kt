/*
 * Holds a purchase's shipping, subtotal, taxes, commission and total, each as a separate Price.
 */
package com.zalrelio.marketplace.checkout.domain

import com.zalrelio.marketplace.common.price.domain.Price

data class Summary(
    val shipping: Price,
    val total: Price,
    val subtotal: Price,
    val taxes: Price,
    val commission: Price
)
