/*
 * One suggestion entry from the network, as title, type and value strings.
 */
package com.zalrelio.marketplace.search.network

data class SearchSuggestionResponse(
    val title: String,
    val type: String,
    val value: String
)
