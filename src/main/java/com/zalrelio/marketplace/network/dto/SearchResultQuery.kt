/*
 * Query part of a search response, whose search_term may be null.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

data class SearchResultQuery(
    @SerializedName("search_term") val searchTerm: String?
)
