/*
 * Gson-mapped search term and its auto-corrected form, either of which may be absent.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName

data class SearchResultQuery(
    @SerializedName("search_term")
    val searchTerm: String?,
    @SerializedName("auto_corrected_search_term")
    val autoCorrectedSearchTerm: String?
)
