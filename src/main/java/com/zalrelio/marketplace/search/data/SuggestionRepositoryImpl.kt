/*
 * Holds network search suggestions and a capped, newest-first history of saved terms. fetch
 * publishes Loading, then Content or Error; save, clearHistory and loadHistory change the stored
 * entity and mirror it into a StateFlow that starts empty until loadHistory or save runs. One lock
 * is shared by every instance.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.network.dto.Suggestion
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.persistence.dto.StoredSearchTermEntity
import com.zalrelio.marketplace.search.domain.SuggestionRepository
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SuggestionRepositoryImpl(
    private val marketplaceApi: MarketplaceApi,
    private val storedSearchTermEntity: StoredSearchTermEntity,
    private val mapper: SuggestionDtoMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : SuggestionRepository {

    private val _suggestions = RepositoryFlow<List<Suggestion>>()
    private val _suggestionHistory = MutableStateFlow<List<Suggestion>>(emptyList())

    override fun getSuggestions(): StateFlow<RepositoryState<List<Suggestion>>> = _suggestions

    override fun getSuggestionHistory(): StateFlow<List<Suggestion>> = _suggestionHistory

    /**
     * Loading is set before the IO switch; runCatching and mapCatching catch a failing request or
     * mapping, and the state is set after returning from the IO dispatcher, as Error with a null
     * first argument and the exception.
     */
    override suspend fun fetch(searchTerm: String) {
        _suggestions.value = RepositoryState.Loading()
        withContext(ioDispatcher) {
            marketplaceApi
                .runCatching { getSuggestions(searchTerm) }
                .mapCatching { mapper.toDomain(it) }
        }.onSuccess { _suggestions.value = RepositoryState.Content(it) }
            .onFailure { _suggestions.value = RepositoryState.Error(null, it) }
    }

    /**
     * Blank terms are ignored. The new term goes first and distinct keeps first occurrences, so
     * saving "c" onto [a, b, c, d, e] gives [c, a, b, d, e], and saving "f" gives [f, a, b, c, d]
     * after the cap.
     */
    override suspend fun save(searchTerm: String) {
        synchronized(LOCK) {
            if (searchTerm.isBlank()) return
            storedSearchTermEntity.searchTerms = (listOf(searchTerm) + getSearchHistory())
                .distinct()
                .take(MAX_ITEMS)
            storedSearchTermEntity.save()
            // The in-memory history mirrors storage, in the same order and with the same cap.
            _suggestionHistory.value = mapper.toDomain(getSearchHistory())
        }
    }

    override suspend fun clearHistory() {
        synchronized(LOCK) {
            storedSearchTermEntity.delete()
            // With the list null, getSearchHistory returns an empty list.
            storedSearchTermEntity.searchTerms = null
            _suggestionHistory.value = emptyList()
        }
    }

    override suspend fun loadHistory() {
        synchronized(LOCK) {
            val list = mapper.toDomain(getSearchHistory())
            _suggestionHistory.value = list
        }
    }

    /**
     * JVM monitors are reentrant, so taking this lock again inside save and loadHistory does not
     * deadlock.
     */
    private fun getSearchHistory(): List<String> = synchronized(LOCK) {
        storedSearchTermEntity.searchTerms ?: emptyList()
    }

    companion object {
        private const val MAX_ITEMS = 5
        private val LOCK = Object()
    }
}
