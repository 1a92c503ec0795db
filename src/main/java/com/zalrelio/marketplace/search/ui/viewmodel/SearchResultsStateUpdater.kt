/*
 * Writes repository states into the view model's mutable state: Loading sets the loading flag, and
 * Content clears it while storing the result's applicable filters and total.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.marketplace.util.update
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsStateUpdater(
        private val viewModel: SearchResultsViewModel
) : FlowCollector<RepositoryState<SearchResult>> {

    override suspend fun emit(state: RepositoryState<SearchResult>) {
        // Error and any other state fall through with no change, so isLoading stays true when an
        // Error follows a Loading.
        when (state) {
            is RepositoryState.Loading -> viewModel._state.update { it.copy(isLoading = true) }
            is RepositoryState.Content -> viewModel._state.update {
                // Only these three fields change; search term, offset, applied filters and every
                // other field are kept from the current state.
                it.copy(
                        isLoading = false,
                        applicableFilters = state.content.applicableFilters,
                        total = state.content.total
                )
            }
        }
    }
}
