/*
 * Bundles returned items with their total count, applicable filters and more-pages flag.
 */
package com.zalrelio.marketplace.search.model

data class SearchResult(
    val applicableFilters: List<Filter>,
    val items: List<SearchResultItem>,
    val total: Int,
    val autoCorrectedSearchTerm: String?,
    val gridType: String?,
    val hasMorePage: Boolean
)
