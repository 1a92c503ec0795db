/*
 * Domain price: an amount with an ISO currency code, defaulting to 0 EUR.
 */
package com.zalrelio.marketplace.common.price.domain

data class Price(
    val amount: Float = 0f,
    val currency: String = "EUR"
)
