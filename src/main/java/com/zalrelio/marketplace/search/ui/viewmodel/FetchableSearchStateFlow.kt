/*
 * Wraps an upstream state flow so each collect runs upstream again through
 * FetchableSearchStateCollector, passing on only fetchable states.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchableSearchStateFlow(
    private val upstream: Flow<SearchResultsState>
) : Flow<SearchResultsState> {

    override suspend fun collect(collector: FlowCollector<SearchResultsState>) =
        upstream.collect(FetchableSearchStateCollector(collector))
}
