/*
 * Defines the rows of the suggestions list as a sealed hierarchy whose type number doubles as the
 * RecyclerView view type read by the adapter and the divider decoration.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import android.text.Spannable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class SearchSuggestionListItem constructor(val type: Int) {

    @StabilityInferred(parameters = 1)
    object ShowCategoryItem : SearchSuggestionListItem(0)

    @StabilityInferred(parameters = 1)
    object ClearItem : SearchSuggestionListItem(1)


    /**
     * Data classes carry their content, so the diff callback compares them by field values, while
     * the objects compare by identity.
     */
    @StabilityInferred(parameters = 0)
    data class SuggestionItem(
        val title: Spannable,
    ) : SearchSuggestionListItem(2)

    @StabilityInferred(parameters = 1)
    object TrendingTermTitleItem : SearchSuggestionListItem(3)

    @StabilityInferred(parameters = 0)
    data class TrendingTermItem(
        val terms: List<String>,
    ) : SearchSuggestionListItem(4)
}
