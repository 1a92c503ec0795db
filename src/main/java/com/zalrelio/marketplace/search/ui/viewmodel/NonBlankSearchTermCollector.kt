/*
 * Forwards a state to the wrapped collector only when its search term has a non-whitespace
 * character; empty or whitespace-only terms are dropped silently.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankSearchTermCollector(
    private val collector: FlowCollector<SearchResultsState>
) : FlowCollector<SearchResultsState> {
    override suspend fun emit(value: SearchResultsState) {
        if (value.searchTerm.isNotBlank()) {
            collector.emit(value)
        }
    }
}
