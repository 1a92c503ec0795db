/*
 * Body sent for a product offer search, where search_term is required and filters may be left
 * null.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class SearchProductOffersRequestBody(
    val filters: List<FiltersRequest>? = null,
    @SerializedName("search_term") val searchTerm: String
)
