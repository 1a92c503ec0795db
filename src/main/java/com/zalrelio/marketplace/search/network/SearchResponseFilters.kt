/*
 * Active filters, in the request's FiltersRequest type, plus every available filter group.
 */
package com.zalrelio.marketplace.search.network

import com.zalrelio.marketplace.network.dto.FilterGroup

data class SearchResponseFilters(
    val active: List<FiltersRequest>?,
    val all: List<FilterGroup>?
)
