/*
 * Starts the screen for a given search term by storing it and marking the whole screen as loading,
 * while offset and filters stay as they were.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal class InitUpdate(
    private val searchTerm: String
) : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(
            isScreenLoading = true,
            searchTerm = searchTerm
        )
    }
}
