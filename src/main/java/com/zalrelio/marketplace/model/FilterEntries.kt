/*
 * Describes one filter: key and type, with optional title and options.
 */
package com.zalrelio.marketplace.model

data class FilterEntries(
    val entries: List<Entries>? = null,
    val key: String,
    val title: String? = null,
    val type: String
)
