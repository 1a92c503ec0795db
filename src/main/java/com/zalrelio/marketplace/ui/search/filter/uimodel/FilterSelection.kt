/*
 * Holds the filter values chosen under one key, and exposes their labels and values in list order.
 */
package com.zalrelio.marketplace.ui.search.filter.uimodel

data class FilterSelection(
    val key: String,
    val filters: List<FilterValue>
) {
    val labels
        get() = filters.map { it.label }

    val values
        get() = filters.map { it.value }
}
