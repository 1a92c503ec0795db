/*
 * Describes one search result offer, priced in Money, with optional reference price, discount and
 * badge.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Shipping reuses the recommendation shipping type.
 */
data class SearchOffer(
    val badge: String?,
    @SerializedName("base_prices") val basePrices: List<BasePrice>?,
    val condition: Condition,
    val discount: Int?,
    val id: String,
    val price: Money,
    @SerializedName("reference_price") val referencePrice: Money?,
    val shipping: RecommendationShipping
)
