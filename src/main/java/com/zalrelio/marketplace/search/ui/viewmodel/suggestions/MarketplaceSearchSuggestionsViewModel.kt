/*
 * The view model turns user events on the search suggestions screen into repository calls and
 * exposes one state flow plus a flow of one-off effects. In init, three coroutines start: one
 * loads the saved history, one combines trending terms with that history into the
 * history-and-trending list, and one maps suggestion results into suggestion items and sets the
 * loading flag. Events enter through dispatchEvent, which updates currentTerm and starts
 * repository work. The nested factory builds the repository, mappers and analytics from the
 * Application.
 */
package com.zalrelio.marketplace.search.ui.viewmodel.suggestions

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.search.data.SuggestionDtoMapper
import com.zalrelio.marketplace.search.data.SuggestionRepository
import com.zalrelio.marketplace.search.data.SuggestionRepositoryImpl
import com.zalrelio.marketplace.search.data.SuggestionService
import com.zalrelio.marketplace.search.data.TrendingSearchTermsRepository
import com.zalrelio.marketplace.search.data.TrendingSearchTermsRepositoryImpl
import com.zalrelio.marketplace.search.disk.SuggestionHistoryPersister
import com.zalrelio.marketplace.search.ui.adapter.suggestions.SuggestionUiMapper
import com.zalrelio.marketplace.util.update
import com.zalrelio.util.flow.RepositoryState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class MarketplaceSearchSuggestionsViewModel(
    private val suggestionUiMapper: SuggestionUiMapper,
    private val trendingSearchTermsRepository: TrendingSearchTermsRepository,
    private val suggestionRepository: SuggestionRepository,
    private val analytics: Analytics
) : ViewModel() {

    private val _state: MutableStateFlow<SearchSuggestionState> =
        MutableStateFlow(initialState())
    val state: StateFlow<SearchSuggestionState> = _state.asStateFlow()

    /**
     * Created with no replay, so an effect emitted while nothing is collecting is not delivered
     * later.
     */
    private val _effects: MutableSharedFlow<SearchSuggestionEffect> = MutableSharedFlow()
    val effects: SharedFlow<SearchSuggestionEffect> = _effects.asSharedFlow()

    init {
        viewModelScope.launch {
            suggestionRepository.loadHistory()
        }
        viewModelScope.launch {
            // combine emits only after both flows have produced a first value, and then rebuilds
            // the whole history-and-trending list whenever either one changes.
            combine(
                trendingSearchTermsRepository.trendingTerms,
                suggestionRepository.suggestionHistory
            ) { trendingTerms, suggestionHistory ->
                _state.update {
                    it.copy(
                        isLoading = false,
                        historyAndTrendingItems = suggestionUiMapper.toSearchSuggestionListItem(
                            suggestionHistory = suggestionHistory,
                            trendingTerms = trendingTerms
                        )
                    )
                }
            }.launchIn(viewModelScope)
        }

        viewModelScope.launch {
            // Error states leave the state as it is, so the previous items and loading flag stay
            // on screen; any state that is neither Content nor Error sets isLoading to true.
            suggestionRepository.suggestions.collect { repositoryState ->
                if (repositoryState is RepositoryState.Content) {
                    // This runs on every Content value, so the screen is tracked again for each
                    // new batch of results.
                    analytics.trackScreen(Screen.SearchSuggestions)
                    // The lambda reads currentTerm from the state at update time. onQueryChanged
                    // writes that term, so the mapper receives the latest query.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            suggestionItems = suggestionUiMapper.toSuggestionListItem(
                                searchSuggestions = repositoryState.content,
                                currentTerm = it.currentTerm
                            )
                        )
                    }
                } else if (repositoryState !is RepositoryState.Error) {
                    _state.update { it.copy(isLoading = true) }
                }
            }
        }
    }

    /**
     * The state starts as loading with empty lists and an empty term, until one of the init
     * collectors replaces it.
     */
    private fun initialState() =
        SearchSuggestionState(
            isLoading = true,
            suggestionItems = emptyList(),
            historyAndTrendingItems = emptyList(),
            currentTerm = ""
        )

    /**
     * The fetch runs in its own coroutine, and its results come back through the suggestions
     * collector in init rather than through a return value.
     */
    private fun onQueryChanged(newTerm: String) {
        viewModelScope.launch {
            suggestionRepository.fetch(newTerm)
        }
        _state.update { it.copy(currentTerm = newTerm) }
    }

    private fun onSuggestionClicked(term: String) {
        // Save and emit share one coroutine, so the navigation effect is emitted only after save
        // returns. If save throws, no navigation happens.
        viewModelScope.launch {
            suggestionRepository.save(term)
            _effects.emit(SearchSuggestionEffect.NavigateToSearchResultFragment(term))
        }

        _state.update { it.copy(currentTerm = term) }
    }

    fun dispatchEvent(event: SearchSuggestionEvent) {
        when (event) {
            is SearchSuggestionEvent.OnSuggestionClicked -> onSuggestionClicked(event.term)
            is SearchSuggestionEvent.OnQueryChanged -> onQueryChanged(event.term)
            is SearchSuggestionEvent.DisplaySearchHistoryAndTrendingTerms -> {
                // An empty currentTerm marks the history view. The existing suggestionItems are
                // left as they are.
                _state.update { it.copy(currentTerm = "") }
                analytics.trackScreen(Screen.SearchHistory)
            }
            is SearchSuggestionEvent.OnSearchSuggestionCleared -> {
                // The visible list is not changed here. It updates only if the history flow emits
                // again after clearing.
                viewModelScope.launch {
                    suggestionRepository.clearHistory()
                }
            }
            is SearchSuggestionEvent.OnTrendingTermClicked ->
                onSuggestionClicked(event.term)
        }
    }

    /**
     * Boilerplate code needed in order to create an instance of
     * [MarketplaceSearchSuggestionsViewModel] with app as constructor param.
     */
    class Factory(
        private val app: Application
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create ignores modelClass and always returns this view
         * model.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val uiMapper = SuggestionUiMapper(app)
            // The trending repository is obtained through getInstance, while create builds a new
            // suggestion repository and history persister on each call.
            val trendingSearchTermsRepository = TrendingSearchTermsRepositoryImpl.getInstance(app)
            val historyPersister = SuggestionHistoryPersister()
            val suggestionService = SuggestionService(app)
            val suggestionRepository = SuggestionRepositoryImpl(
                suggestionService,
                historyPersister,
                SuggestionDtoMapper
            )
            val analytics = Analytics(app)
            return MarketplaceSearchSuggestionsViewModel(
                uiMapper,
                trendingSearchTermsRepository,
                suggestionRepository,
                analytics
            ) as T
        }
    }
}
