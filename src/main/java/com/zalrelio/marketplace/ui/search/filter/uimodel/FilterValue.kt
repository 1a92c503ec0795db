/*
 * Pairs a filter value with its label; the helpers match entries only by value.
 */
package com.zalrelio.marketplace.ui.search.filter.uimodel

data class FilterValue(
    val value: String,
    val label: String
)
