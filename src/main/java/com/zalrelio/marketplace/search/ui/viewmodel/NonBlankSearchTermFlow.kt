/*
 * Filters an upstream state flow by wrapping each downstream collector in
 * NonBlankSearchTermCollector; every collect subscribes to upstream anew.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankSearchTermFlow(
    private val upstream: Flow<SearchResultsState>
) : Flow<SearchResultsState> {

    override suspend fun collect(collector: FlowCollector<SearchResultsState>) =
        upstream.collect(NonBlankSearchTermCollector(collector))
}
