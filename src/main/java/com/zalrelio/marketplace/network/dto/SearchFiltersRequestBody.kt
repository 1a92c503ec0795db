/*
 * Request body pairing a search term, sent as search_term, with optional filters.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class SearchFiltersRequestBody(
    val filters: List<FiltersRequest>?,
    @SerializedName("search_term") val searchTerm: String
)
