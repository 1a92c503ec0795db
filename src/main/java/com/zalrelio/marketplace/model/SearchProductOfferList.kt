/*
 * A search response: products with offers, the query read from the "query" key, a total and an
 * optional guessed category.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class SearchProductOfferList(
    @SerializedName("guessed_category")
    val guessedCategory: Int?,
    val products: List<SearchProductWithOfferResponse>,
    @SerializedName("query")
    val searchQuery: SearchResultQuery,
    val total: Int
)
