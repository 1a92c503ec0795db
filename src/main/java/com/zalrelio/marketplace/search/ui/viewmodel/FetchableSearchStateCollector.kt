/*
 * Forwards a state to the wrapped collector only if its search term is not blank and
 * shouldFetchTemporaryFilters is true; every other state is dropped.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class FetchableSearchStateCollector(
    private val collector: FlowCollector<SearchResultsState>
) : FlowCollector<SearchResultsState> {
    override suspend fun emit(value: SearchResultsState) {
        if (value.searchTerm.isNotBlank() && value.shouldFetchTemporaryFilters) {
            collector.emit(value)
        }
    }
}
