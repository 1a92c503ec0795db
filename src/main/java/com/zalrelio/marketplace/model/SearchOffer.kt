/*
 * Describes an offer attached to a search result, parsed by Gson, with its prices, condition,
 * discount and shipping.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.util.formattedPrice

data class SearchOffer(
    val badge: String?,
    @SerializedName("base_prices")
    val basePrices: List<BasePrice>?,
    val condition: Condition,
    val discount: Int?,
    val id: String,
    val price: Money,
    @SerializedName("reference_price")
    val referencePrice: Money?,
    val shipping: RecommendationShipping
) {
    /**
     * Null entries are skipped and the rest are joined with ", "; a null list yields null.
     */
    fun formattedBasePrice() = basePrices?.filterNotNull()?.joinToString { "(" + it.price.formattedPrice() + " / " + it.unit + ")" }
}
