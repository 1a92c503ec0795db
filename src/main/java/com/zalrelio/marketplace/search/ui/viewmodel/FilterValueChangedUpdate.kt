/*
 * Applies one value selection change to the matching filter in the temporary, not yet applied,
 * list, with the selection logic itself delegated to the view model.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.model.Filter

internal class FilterValueChangedUpdate(
    private val filterKey: String,
    private val viewModel: SearchResultsViewModel,
    private val valueKey: String,
    private val isSelected: Boolean
) : (SearchResultsState) -> SearchResultsState {

    override fun invoke(
        state: SearchResultsState
    ): SearchResultsState {
        // If no temporary filter has this key, for example when the list is empty because no panel
        // was opened, the state is returned unchanged.
        val filter = state.temporaryFilters
            .find { it.key == filterKey }
            ?: return state
        val updatedFilter = viewModel.applySelection(filter, valueKey, isSelected)
        // The swap is by key and keeps list order, so every entry sharing that key is replaced.
        val newFilters = state.temporaryFilters.map { if (it.key == updatedFilter.key) updatedFilter else it }
        return state.copy(temporaryFilters = newFilters)
    }
}
