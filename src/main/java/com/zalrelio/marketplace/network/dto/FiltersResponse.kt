package com.zalrelio.marketplace.network.dto

/**
 * The filter groups are null when the response omits them.
 */
internal data class FiltersResponse(
    val filters: List<FilterGroup>? = null
)
