/*
 * Contract for search suggestions and history: both are exposed as StateFlows, alongside suspend
 * functions for fetching by term and for loading, clearing or saving history.
 */
package com.zalrelio.marketplace.search.domain

import com.zalrelio.marketplace.network.dto.Suggestion
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface SuggestionRepository {
    fun getSuggestions(): StateFlow<RepositoryState<List<Suggestion>>>
    fun getSuggestionHistory(): StateFlow<List<Suggestion>>
    suspend fun fetch(searchTerm: String)
    suspend fun loadHistory()
    suspend fun clearHistory()
    suspend fun save(searchTerm: String)
}
