/*
 * Carries one filter key and the values chosen for it.
 */
package com.zalrelio.marketplace.search.network

data class FiltersRequest(
    val key: String,
    val values: List<String>,
)
