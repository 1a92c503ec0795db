/*
 * Pairs a product id with the amount to send for checkout.
 */
package com.zalrelio.marketplace.model

data class CheckoutProductRequestBody(
    val amount: Int,
    val id: String
)
