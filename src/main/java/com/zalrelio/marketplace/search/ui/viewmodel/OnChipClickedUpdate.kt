/*
 * Seeds the temporary filters with the applied ones for a single-filter edit, while keeping the
 * full filters panel closed.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal object OnChipClickedUpdate : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(
            temporaryFilters = state.filters,
            isFiltersPanelOpen = false
        )
    }
}
