/*
 * Search request body: Gson writes searchTerm as search_term; filters default to null.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName

data class SearchProductOffersRequestBody(
        val filters: List<FiltersRequest>? = null,
        @SerializedName("search_term")
        val searchTerm: String
)
