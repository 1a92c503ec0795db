/*
 * Turns one search state into the stream of repository states from the view model's
 * search-with-wishlist use case and forwards every item it emits. Its type has the same shape as
 * the transform block that kotlinx flow operators take.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SearchResultFlowTransform(
    private val viewModel: SearchResultsViewModel
) : suspend (FlowCollector<RepositoryState<SearchResult>>, SearchResultsState) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RepositoryState<SearchResult>>, state: SearchResultsState) {
        // Page size is fixed at 30, while offset, sort order and applied filters come from the
        // state unchanged; emitAll suspends until the use case flow completes.
        collector.emitAll(viewModel.getSearchResultWithWishlistUseCase(
            searchTerm = state.searchTerm,
            limit = 30,
            offset = state.offset,
            sortOrder = state.sortOrder,
            filters = state.appliedFilters
        ))
    }
}
