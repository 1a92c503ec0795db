/*
 * Network response with a list of suggestion entries and an integer total.
 */
package com.zalrelio.marketplace.search.network

data class SearchSuggestionListResponse(
    val suggestions: List<SearchSuggestionResponse>,
    val total: Int
)
