/*
 * Folds a successful search response into the state. On a first page it builds the list from
 * scratch; on later pages it appends to the existing list. The list is a filter chip row, then a
 * products header showing the total, then the mapped results. Later pages rebuild the chip row and
 * replace the loading footer with the new results. Pagination flags, total and applied filters all
 * come from the response. Tracking is launched on the view model's scope with the new state.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem
import kotlinx.coroutines.launch

internal class RepositoryContentUpdate(
    private val content: SearchResult,
    private val viewModel: SearchResultsViewModel,
    private val filters: List<Filter>,
    private val mappedItems: List<SearchResultsListItem.Result>
) : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        val items = when {
            // A zero total yields an empty list, with no chips or header, whatever the offset.
            content.total == 0 -> emptyList<SearchResultsListItem>()
            // Offset 0 means a fresh query, so prior items are dropped. For example, a total of 45
            // with 30 mapped results gives 2 + 30 = 32 items.
            state.offset == 0 -> listOf(
                SearchResultsListItem.FilterChip(viewModel.filterChipMapper.toFilterChipItems(filters)),
                SearchResultsListItem.ProductsHeader(content.total)
            ) + mappedItems
            // Next page: refresh the chips, drop the loading footer and append the new results
            else -> (state.items.map { item ->
                if (item is SearchResultsListItem.FilterChip) {
                    // The chip row is rebuilt from the response filters, so it shows the
                    // selections the latest page was fetched with.
                    item.copy(viewModel.filterChipMapper.toFilterChipItems(filters))
                } else {
                    item
                }
            } - SearchResultsListItem.FooterLoading) + mappedItems
        }
        val newState = state.copy(
            isPaginationLoading = false,
            filters = filters,
            items = items,
            total = content.total,
            paginationCount = content.total,
            hasMorePage = content.hasMorePage
        )
        // Tracking may run before or after this function returns, so it is given newState
        // directly rather than reading _state.value.
        viewModel.viewModelScope.launch {
            viewModel.trackSearchResults(newState)
        }
        return newState
    }
}
