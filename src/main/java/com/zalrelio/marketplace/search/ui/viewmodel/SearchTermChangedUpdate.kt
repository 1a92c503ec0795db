/*
 * Stores a new search term and resets offset to 0, so paging restarts from the first page.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal class SearchTermChangedUpdate(
    private val searchTerm: String
) : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(searchTerm = searchTerm, offset = 0)
    }
}
