/*
 * Turns a state into the stream from the view model's temporary search results use case and
 * forwards every item it emits to the given collector.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class TemporarySearchResultFlowTransform(
    private val viewModel: SearchResultsViewModel
) : suspend (FlowCollector<RepositoryState<SearchResult>>, SearchResultsState) -> Unit {
    /**
     * Unlike SearchResultFlowTransform, no limit is passed and temporaryAppliedFilters replace
     * appliedFilters; the call returns once the use case flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<RepositoryState<SearchResult>>, state: SearchResultsState) =
        collector.emitAll(viewModel.getTemporarySearchResultsUseCase(
            searchTerm = state.searchTerm,
            offset = state.offset,
            sortOrder = state.sortOrder,
            filters = state.temporaryAppliedFilters
        ))
}
