/*
 * Routes each repository state from a search result flow to the matching view model callback,
 * passing only the SearchResult payload when content arrives.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsRepositoryCollector(
        private val viewModel: SearchResultsViewModel
) : FlowCollector<RepositoryState<SearchResult>> {

    override suspend fun emit(state: RepositoryState<SearchResult>) {
        // Anything other than Content or Error, including Loading, goes to onRepositoryLoading.
        when (state) {
            is RepositoryState.Content -> viewModel.onRepositoryContent(state.content)
            is RepositoryState.Error -> viewModel.onRepositoryError()
            else -> viewModel.onRepositoryLoading()
        }
    }
}
