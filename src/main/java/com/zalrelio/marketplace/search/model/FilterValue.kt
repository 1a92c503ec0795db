/*
 * One option within a Filter, carrying its own selection state.
 */
package com.zalrelio.marketplace.search.model

data class FilterValue(
    val isSelected: Boolean,
    val key: String,
    val title: String
)
