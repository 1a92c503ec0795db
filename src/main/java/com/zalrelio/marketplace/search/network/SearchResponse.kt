/*
 * Top-level search reply: the products, the total count, the query (read from the "query" key),
 * optional filters, a guessed category and a grid type.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName

internal data class SearchResponse(

    @SerializedName("guessed_category")
    val guessedCategory: Int?,
    val products: List<SearchResponseItem>,
    @SerializedName("query")
    val searchQuery: SearchResultQuery,
    val total: Int,
    val filters: SearchResponseFilters?,
    @SerializedName("grid_type")
    val gridType: String?
)
