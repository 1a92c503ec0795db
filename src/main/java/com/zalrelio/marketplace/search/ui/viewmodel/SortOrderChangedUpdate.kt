/*
 * Stores the chosen sort order and resets offset to 0, so paging restarts at the first page.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal class SortOrderChangedUpdate(
    private val sortOrder: Int
) : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(offset = 0, sortOrder = sortOrder)
    }
}
