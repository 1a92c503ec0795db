/*
 * Declares a source of search suggestions, wrapped in RepositoryState and fetched by query, plus a
 * separate suggestion history with save, load and clear operations.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.network.dto.Suggestion
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow

interface SuggestionRepository {
    val suggestions: Flow<RepositoryState<List<Suggestion>>>
    suspend fun fetch(query: String)

    val suggestionHistory: Flow<List<Suggestion>>
    suspend fun save(query: String)
    suspend fun loadHistory()
    suspend fun clearHistory()
}
