/*
 * On a failed load, stops the pagination spinner and resets offset to 0, keeping existing items
 * and filters.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal object RepositoryErrorUpdate : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(
            isPaginationLoading = false,
            offset = 0
        )
    }
}
