/*
 * Wraps the filter list, which is null when none are given.
 */
package com.zalrelio.marketplace.model

data class FiltersResponse(
	val filters: List<FilterEntries>? = null
)
