/*
 * Holds one search filter and its selectable values.
 */
package com.zalrelio.marketplace.search.model

data class Filter (
    val values: List<FilterValue>,
    val key: String,
    val title: String,
    val type: FilterType
) {
    /**
     * Recomputed on every read, keeping the order of values.
     */
    val selectedValues
        get() = this.values.filter { it.isSelected }
}
