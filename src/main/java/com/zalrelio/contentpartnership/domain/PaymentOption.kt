/*
 * Immutable record of a payment option: id, name, integer price, points, discount.
 */
package com.zalrelio.contentpartnership.domain

data class PaymentOption(
    val optionId: String,
    val name: String,
    val price: Int,
    val loyaltyPoints: Int,
    val discount: Double
)
