/*
 * Carries one filter key together with the values chosen for it.
 */
package com.zalrelio.marketplace.model

data class FiltersRequest(
	val key: String,
	val values: List<String>
)
