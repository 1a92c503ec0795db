/*
 * Offer data for a recommendation. Gson SerializedName maps the snake_case JSON names onto the
 * camelCase base-price and reference-price fields.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class RecommendationOffer(
    val badge: String,
    @SerializedName("base_prices")
    val basePrices: List<BasePrice>?,
    val condition: Condition,
    val discount: Int?,
    val id: String,
    val price: Money,
    @SerializedName("reference_price")
    val referencePrice: Money?,
    val shipping: Shipping,
    val status: OfferStatus
)
