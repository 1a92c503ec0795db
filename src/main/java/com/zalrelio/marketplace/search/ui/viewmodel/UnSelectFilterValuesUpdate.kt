/*
 * Runs the values of the filter with the given key through applyBooleanSelection with false, and
 * returns the state unchanged for an unknown key.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

internal class UnSelectFilterValuesUpdate(
    private val filterKey: String,
    private val viewModel: SearchResultsViewModel
) :
    (SearchResultsState) -> SearchResultsState {
    override operator fun invoke(state: SearchResultsState): SearchResultsState {
        return state.filters.firstOrNull { it.key == filterKey }?.let {
            val filter = it.copy(
                values = viewModel.applyBooleanSelection(it.values, false)
            )
            // Listing the copy first makes distinctBy keep it, which also moves that filter to the
            // front.
            state.copy(filters = (listOf(filter) + state.filters).distinctBy { it.key })
        } ?: state
    }
}
