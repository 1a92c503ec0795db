/*
 * Closes the filters panel without applying edits: the temporary filters are discarded and
 * paginationCount is reset to the last known total.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal object FilterClosedUpdate : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(
            temporaryFilters = emptyList(),
            paginationCount = state.total,
            isFiltersPanelOpen = false
        )
    }
}
