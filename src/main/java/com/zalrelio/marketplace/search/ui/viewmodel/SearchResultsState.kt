/*
 * Holds one immutable snapshot of the search results screen, keeping committed filters apart from
 * temporary ones still being edited, and derives from them the applied-filter lists, filter UI
 * items and a loading-more flag.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem
import com.zalrelio.marketplace.search.ui.adapter.filter.FilterItem
import com.zalrelio.marketplace.search.ui.adapter.filter.FilterMapper

data class SearchResultsState(
    val isInitialized : Boolean,
    val isLoading : Boolean,
    val searchTerm : String,
    val offset : Int,
    val sortOrder: Int,
    val filters : List<Filter>,
    val temporaryFilters : List<Filter>,
    val items : List<SearchResultsListItem>,
    val total : Int,
    val temporaryTotal : Int,
    val shouldFetchTemporaryFilters : Boolean,
    val zipCode : String,
    val hasMorePage :Boolean,
) {
    /**
     * A stored property, so it is evaluated once when the state is built, while appliedFilters is
     * recomputed on every read.
     */
    val shouldDisplayFilterNumber = appliedFilters.isNotEmpty()
    /**
     * Narrows each filter to its selected values and drops filters with none, so a filter with one
     * of three values selected comes back holding just that value.
     */
    val appliedFilters
        get() = filters
            .map { it.copy(values = it.selectedValues) }
            .filter { it.values.isNotEmpty() }

    fun getFilterSelections(key: String) = FilterMapper.toFilterItems1(
        temporaryFilters,
        key
    )

    val temporaryAppliedFilters: List<Filter>
        get() = temporaryFilters
            .map { it.copy(values = it.selectedValues) }
            .filter { it.values.isNotEmpty() }

    val filterItems: List<FilterItem> get() = FilterMapper.toFilterItems(temporaryFilters)

    val isFetchingMore: Boolean
        get() = items.any { it is SearchResultsListItem.FooterLoading }
}
