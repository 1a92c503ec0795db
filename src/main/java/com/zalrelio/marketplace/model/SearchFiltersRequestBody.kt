/*
 * Pairs a required search term, sent as search_term, with nullable filters.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class SearchFiltersRequestBody (

	val filters: List<FiltersRequest>?,
	@SerializedName("search_term") val searchTerm: String

)
