/*
 * Holds one parsed search response: product-offer entries, a total count, the query, and an
 * optional category guess, filters and grid type.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName

data class SearchProductOfferList(
        @SerializedName("guessed_category")
        val guessedCategory: Int?,
        val products: List<SearchProductWithOfferResponse>,
        @SerializedName("query")
        val searchQuery: SearchResultQuery,
        val total: Int,
        val filters: SearchResponseFilters?,
        @SerializedName("grid_type")
        val gridType: String?
)
