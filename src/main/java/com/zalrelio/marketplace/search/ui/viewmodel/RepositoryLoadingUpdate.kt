/*
 * Marks a load as started. A first-page load clears the list and shows the pagination spinner. A
 * later page keeps its items and appends a loading footer instead.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem

internal object RepositoryLoadingUpdate : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        return if (state.offset == 0) {
            state.copy(
                isPaginationLoading = true,
                items = emptyList()
            )
        } else {
            // This footer is taken out again by the content update when that page's results
            // arrive.
            state.copy(
                isPaginationLoading = false,
                items = state.items + SearchResultsListItem.FooterLoading
            )
        }
    }
}
