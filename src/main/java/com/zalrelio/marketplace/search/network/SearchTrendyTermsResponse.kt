/*
 * Trending terms response, which Gson fills from the trendy_search_terms array.
 */
package com.zalrelio.marketplace.search.network

import com.google.gson.annotations.SerializedName

class SearchTrendyTermsResponse(
    @SerializedName("trendy_search_terms")
    val searchTerms: List<SearchTerm>
)
