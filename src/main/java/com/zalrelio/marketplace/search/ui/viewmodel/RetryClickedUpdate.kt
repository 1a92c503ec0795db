/*
 * Prepares a retry by clearing the search term and resetting offset to 0.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal object RetryClickedUpdate : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(searchTerm = "", offset = 0)
    }
}
