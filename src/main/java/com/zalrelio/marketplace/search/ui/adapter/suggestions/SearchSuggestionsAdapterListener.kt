package com.zalrelio.marketplace.search.ui.adapter.suggestions

/**
 * Taps on the rows of the search suggestions list (suggestion, trending term, clear history, show
 * categories), handed to the search screen.
 */
interface SearchSuggestionsAdapterListener {
    fun onSuggestionClicked(value: String)

    fun onTrendingTermClicked(value: String)

    fun onClearClicked()

    fun onShowCategoryClicked()
}
