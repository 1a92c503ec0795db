/*
 * Response holding filter groups; the list defaults to null.
 */
package com.zalrelio.marketplace.network.dto

data class FiltersResponse(
    val filters: List<FilterGroup>? = null
)
