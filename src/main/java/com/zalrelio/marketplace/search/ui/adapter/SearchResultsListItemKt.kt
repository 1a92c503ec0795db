/*
 * Maps a layout name to a result view type; null or any unrecognised string falls back to
 * RESULT_GRID.
 */
package com.zalrelio.marketplace.search.ui.adapter

internal fun String?.asViewType(): SearchResultsListItem.Types {
    return when (this) {
        "list" -> SearchResultsListItem.Types.RESULT_LIST
        "grid" -> SearchResultsListItem.Types.RESULT_GRID
        "fashion" -> SearchResultsListItem.Types.RESULT_FASHION
        else -> SearchResultsListItem.Types.RESULT_GRID
    }
}
