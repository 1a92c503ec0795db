/*
 * Top-level result of a product search: the matched products with their offers, the query as
 * returned, a total count and an optional guessed category.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class SearchProductOfferList(
    @SerializedName("guessed_category") val guessedCategory: Int?,
    val products: List<SearchProductWithOfferResponse>,
    @SerializedName("query") val searchQuery: SearchResultQuery,
    val total: Int
)
