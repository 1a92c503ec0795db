/*
 * Prepares a retry with the given search term, resetting offset to 0 so paging restarts at the
 * first page.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal class RetryClickedWithTermUpdate(
    private val searchTerm: String
) : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(searchTerm = searchTerm, offset = 0)
    }
}
