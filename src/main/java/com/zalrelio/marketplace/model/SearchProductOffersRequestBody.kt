/*
 * The request body for an offer search; filters default to null, so a search term alone is enough.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class SearchProductOffersRequestBody(
    val filters: List<FiltersRequest>? = null,
    @SerializedName("search_term")
    val searchTerm: String
)
