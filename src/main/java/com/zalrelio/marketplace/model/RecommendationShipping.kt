/*
 * Wraps the shipping price of a recommendation as one Money value.
 */
package com.zalrelio.marketplace.model

data class RecommendationShipping(
    val price: Money
)
