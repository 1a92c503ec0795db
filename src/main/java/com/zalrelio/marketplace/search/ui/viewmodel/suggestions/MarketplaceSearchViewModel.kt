/*
 * Keeps the search suggestion screen's state and turns UI events into repository calls, state
 * updates and one-off navigation effects. At start it asks the repository to load history and
 * begins collecting two streams. One stream joins trending terms with saved history; the other
 * turns suggestion results into list items. Events from the UI come in only through dispatchEvent,
 * which routes each one to a private handler. The current term is kept in state so that later
 * suggestion results can be mapped against it.
 */
package com.zalrelio.marketplace.search.ui.viewmodel.suggestions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.search.data.TrendingSearchTermsRepository
import com.zalrelio.marketplace.search.domain.SuggestionRepository
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import com.zalrelio.marketplace.search.ui.adapter.suggestions.SuggestionUiMapper
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MarketplaceSearchViewModel @Inject constructor(
    private val suggestionUiMapper: SuggestionUiMapper,
    private val trendingSearchTermsRepository: TrendingSearchTermsRepository,
    private val suggestionRepository: SuggestionRepository,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Starts in loading with empty lists and an empty term, so the UI shows a loading view until
     * either stream delivers data.
     */
    private val _state = MutableStateFlow(initialState())
    val state = _state.asStateFlow()

    /**
     * With no replay or buffer, a navigation effect that is emitted while nothing is collecting is
     * dropped, not queued for a later collector.
     */
    private val _effects = MutableSharedFlow<SearchSuggestionEffect>()
    val effects = _effects.asSharedFlow()

    /**
     * The history load and both collectors are each started in their own coroutine, so none of
     * them waits for the others.
     */
    init {
        refreshHistory()
        updateSearchHistoryAndTrendingTerms()
        updateSearchSuggestions()
    }

    private fun initialState() = SearchSuggestionState(
        isLoading = true,
        searchHistoryAndTrendingTerms = emptyList(),
        searchSuggestions = emptyList(),
        currentTerm = ""
    )

    /**
     * Clearing the term means that suggestion results arriving afterwards are mapped against an
     * empty term.
     */
    private fun onDisplaySearchHistoryAndTrendingTerms() {
        _state.update {
            it.copy(currentTerm = "")
        }
        analytics.trackScreen(Screen.SearchHistory)
    }

    /**
     * The fetch only triggers the repository, and its results arrive through the collector in
     * updateSearchSuggestions, which reads currentTerm from state at that moment.
     */
    private fun onQueryChanged(newTerm: String) {
        viewModelScope.launch {
            suggestionRepository.fetch(newTerm)
        }
        _state.update {
            it.copy(
                currentTerm = newTerm
            )
        }
    }

    private fun onSearchSuggestionCleared() {
        viewModelScope.launch {
            suggestionRepository.clearHistory()
        }
    }

    /**
     * The term is saved before the navigation effect is emitted, so the search results screen
     * opens only after the save returns.
     */
    private fun onSuggestionClicked(term: String) {
        viewModelScope.launch {
            suggestionRepository.save(term)
            val navDirection = NavGraphDirections
                .actionLaunchSearchResults(SearchWebViewType.SearchResult(term))

            _effects.emit(SearchSuggestionEffect.Navigate(navDirection))
        }

        _state.update {
            it.copy(
                currentTerm = term
            )
        }
    }

    private fun refreshHistory() {
        viewModelScope.launch {
            suggestionRepository.loadHistory()
        }
    }

    private fun updateSearchHistoryAndTrendingTerms() {
        viewModelScope.launch {
            // combine waits until both sources have emitted once before the first update. After
            // that, a new value from either source rebuilds the merged list and clears loading.
            combine(
                trendingSearchTermsRepository.trendingTerms,
                suggestionRepository.getSuggestionHistory(),
            ) { trendingTerms, history ->
                _state.update {
                    it.copy(
                        isLoading = false,
                        searchHistoryAndTrendingTerms = suggestionUiMapper
                            .toSearchSuggestionListItem(history, trendingTerms),
                    )
                }
            }
                .distinctUntilChanged()
                .launchIn(viewModelScope)
        }
    }

    /**
     * Error and Content both clear loading, while Loading and Uninitialized set it. On Error the
     * previous suggestions are kept rather than emptied.
     */
    private fun updateSearchSuggestions() {
        viewModelScope.launch {
            suggestionRepository
                .getSuggestions()
                .collect { repositoryState ->
                    when (repositoryState) {
                        is RepositoryState.Error -> {
                            _state.update { state -> state.copy(isLoading = false) }
                        }
                        is RepositoryState.Loading,
                        is RepositoryState.Uninitialized -> {
                            _state.update { state -> state.copy(isLoading = true) }
                        }
                        is RepositoryState.Content -> {
                            // The suggestions screen is tracked on every Content emission, not
                            // only the first one.
                            analytics.trackScreen(Screen.SearchSuggestions)
                            _state.update { state ->
                                state.copy(
                                    isLoading = false,
                                    searchSuggestions = suggestionUiMapper.toSuggestionListItem(
                                        repositoryState.content, state.currentTerm
                                    )
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Clicks on trending terms and on suggestions share one handler, so both save the term and
     * then navigate to the results.
     */
    fun dispatchEvent(event: SearchSuggestionEvent) {
        when (event) {
            is SearchSuggestionEvent.OnSuggestionClicked -> onSuggestionClicked(event.term)
            SearchSuggestionEvent.DisplaySearchHistoryAndTrendingTerms -> onDisplaySearchHistoryAndTrendingTerms()
            is SearchSuggestionEvent.OnQueryChanged -> onQueryChanged(event.term)
            SearchSuggestionEvent.OnSearchSuggestionCleared -> onSearchSuggestionCleared()
            is SearchSuggestionEvent.OnTrendingTermClicked -> onSuggestionClicked(event.term)
        }
    }
}
