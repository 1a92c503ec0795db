/*
 * Request body for a search: the term, sent as search_term, plus optional filters.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName

internal data class SearchRequest(
    val filters: List<FiltersRequest>? = null,
    @SerializedName("search_term") val searchTerm: String,
)
