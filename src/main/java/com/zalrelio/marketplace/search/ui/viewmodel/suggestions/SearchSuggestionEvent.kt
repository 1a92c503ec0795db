/*
 * Sealed set of inputs for search suggestions: three cases carry a term string, and two singleton
 * objects carry no data.
 */
package com.zalrelio.marketplace.search.ui.viewmodel.suggestions

sealed class SearchSuggestionEvent {
    data class OnQueryChanged(val term: String) : SearchSuggestionEvent()
    data class OnTrendingTermClicked(val term: String) : SearchSuggestionEvent()
    data class OnSuggestionClicked(val term: String) : SearchSuggestionEvent()
    object OnSearchSuggestionCleared : SearchSuggestionEvent()
    object DisplaySearchHistoryAndTrendingTerms: SearchSuggestionEvent()
}
