package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.model.Filter

/**
 * The supplied list is filled in place and becomes applicableFilters, so the caller shares its
 * contents after the call.
 */
internal class ClearAllFiltersUpdate(
    private val updatedFilters: MutableList<Filter>
) : Function1<SearchResultsState, SearchResultsState> {
    // Fills updatedFilters with every filter deselected and uses it as the applicable filters
    override fun invoke(state: SearchResultsState) = state.copy(
        applicableFilters = state.filters.mapTo(updatedFilters) { filter ->
            filter.copy(values = filter.values.map { it.copy(isSelected = false) })
        }
    )
}
