/*
 * Routes a filter chip tap to one of four outcomes: opening the filters panel, clearing a selected
 * filter, selecting a boolean filter, or opening a bottom sheet for that one filter.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.ui.MarketplaceSearchResultsFragmentDirections
import com.zalrelio.marketplace.util.update

internal suspend fun SearchResultsViewModel.handleChipClick(
    filterKey: String,
    isSelected: Boolean,
    isBooleanType: Boolean
) {
    // Branch order matters: the last-item key wins even when isSelected is true, and a selected
    // boolean chip is cleared rather than selected again.
    when {
        filterKey == "LAST_ITEM_KEY" -> onFilterClicked()
        isSelected -> unSelectFilterValues(filterKey)
        isBooleanType -> selectFilterBooleanType(filterKey)
        else -> {
            // Temporary filters are seeded before navigating, so edits in the bottom sheet start
            // from the applied filters.
            _state.update(OnChipClickedUpdate)
            _effects.emit(
                SearchResultsEffect.Navigate(
                    MarketplaceSearchResultsFragmentDirections
                        .actionSearchResultsFragmentToFilterBottomSheet(filterKey)
                )
            )
        }
    }
}
