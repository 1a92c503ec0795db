/*
 * One trending term, which Gson reads from the JSON field search_term.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName

class SearchTerm(
    @SerializedName("search_term")
    val searchTerm: String
)
