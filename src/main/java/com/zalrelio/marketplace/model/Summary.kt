/*
 * Groups the shipping, tax and total Money amounts of an order.
 */
package com.zalrelio.marketplace.model

data class Summary(
    val shipping: Money,
    val taxes: Money,
    val total: Money
)
