package com.zalrelio.common.filter

/**
 * A list that can be narrowed down by filter entries.
 */
interface FilterDataSource {
    /** How many entries the list holds with the current filter. */
    val totalCount: Int

    /** Keeps only the entries matching the checked filter entries (all entries when none is checked). */
    fun filter(checkedFilter: List<FilterItem>)
}
