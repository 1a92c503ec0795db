/*
 * A filter group with a required key and type; entries and title may be null and default to null.
 */
package com.zalrelio.marketplace.network.dto

data class FilterGroup(
    val entries: List<FilterEntry>? = null,
    val key: String,
    val title: String? = null,
    val type: String
)
