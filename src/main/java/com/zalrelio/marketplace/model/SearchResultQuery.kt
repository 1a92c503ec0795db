/*
 * Gson model carrying the optional search term from the JSON key search_term.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class SearchResultQuery(
    @SerializedName("search_term")
    val searchTerm: String?,
)
