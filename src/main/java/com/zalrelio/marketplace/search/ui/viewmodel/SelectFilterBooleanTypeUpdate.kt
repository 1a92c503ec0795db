/*
 * Selects the first value of the filter with the given key through the view model's
 * applySelection, and returns the state unchanged when no filter has that key.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal class SelectFilterBooleanTypeUpdate(
    private val filterKey: String,
    private val viewModel: SearchResultsViewModel
) :
    (SearchResultsState) -> SearchResultsState {
    override operator fun invoke(state: SearchResultsState): SearchResultsState {
        return state.filters.firstOrNull { it.key == filterKey }?.let {
            // A filter with no values passes an empty key.
            val currentSelected = it.values.elementAtOrNull(0)?.key ?: ""
            val filter = viewModel.applySelection(
                it,
                currentSelected,
                true
            )
            // The new filter comes first, so distinctBy keeps it over the old one.
            state.copy(filters = (listOf(filter) + state.filters).distinctBy { it.key })
        } ?: state
    }
}
