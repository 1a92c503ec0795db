/*
 * One row of the filter list; type defaults to ARROW when not given.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

data class FilterItem(
    val name: String,
    val key: String,
    val parentKey: String,
    val selectedEntriesText: String,
    val isSelected: Boolean,
    val type: FilterItemTypes = FilterItemTypes.ARROW,
)
