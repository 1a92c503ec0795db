/*
 * Opens the filters panel and seeds the editable temporary filters with the currently applied
 * filters, so edits start from them.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal object FilterClickedUpdate : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(
            temporaryFilters = state.filters,
            isFiltersPanelOpen = true
        )
    }
}
