/*
 * Wraps a shipping price as Money; SearchOffer uses it too.
 */
package com.zalrelio.marketplace.network.dto

data class RecommendationShipping(
    val price: Money
)
