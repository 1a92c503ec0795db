/*
 * One chip's data: its label, its filter key, its display kind, and whether its filter is boolean.
 */
package com.zalrelio.marketplace.search.ui.adapter.chip

import com.zalrelio.marketplace.search.ui.adapter.chip.ChipsTypes.NORMAL

data class FilterChipItem(
    val name: String,
    val key: String,
    val type: ChipsTypes = NORMAL,
    val isBooleanType: Boolean
)
