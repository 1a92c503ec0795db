/*
 * Immutable snapshot of the suggestions screen, holding a loading flag, two item lists and the
 * current term.
 */
package com.zalrelio.marketplace.search.ui.viewmodel.suggestions

import com.zalrelio.marketplace.search.ui.adapter.suggestions.SearchSuggestionListItem

data class SearchSuggestionState(
    val isLoading: Boolean,
    val searchHistoryAndTrendingTerms: List<SearchSuggestionListItem>,
    val searchSuggestions: List<SearchSuggestionListItem>,
    val currentTerm: String
) {
    /**
     * Recomputed on each read; any non-empty term, even " ", gives true.
     */
    val shouldDisplaySuggestions: Boolean
        get() = currentTerm.isNotEmpty()
}
