/*
 * Moves the state to the next page by raising offset by 30, leaving every other field unchanged.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal object FetchNextPageUpdate : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return state.copy(offset = state.offset + 30)
    }
}
