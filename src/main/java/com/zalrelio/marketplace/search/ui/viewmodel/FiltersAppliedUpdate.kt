/*
 * Commits the temporary filters as the applied ones, clears the draft and closes the panel. Offset
 * goes back to 0 so paging restarts at the first page.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal object FiltersAppliedUpdate : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(
            offset = 0,
            filters = state.temporaryFilters,
            temporaryFilters = emptyList(),
            isFiltersPanelOpen = false
        )
    }
}
