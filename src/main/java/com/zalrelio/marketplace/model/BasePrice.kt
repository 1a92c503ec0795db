/*
 * Pairs a Money price with the unit string it applies to.
 */
package com.zalrelio.marketplace.model

data class BasePrice(
    val price: Money,
    val unit: String
)
