/*
 * Loads trending search terms once, when the repository is constructed, and exposes them as a
 * read-only StateFlow of suggestions. The init block launches the request in the injected external
 * scope, so construction does not wait for the network; the response goes through the mapper
 * before it reaches the flow.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.network.dto.Suggestion
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.search.network.SearchTrendyTermsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TrendingSearchTermsRepositoryImpl(
    private val searchRequestMapper: SearchRequestMapper,
    private val marketplaceApi: MarketplaceApi,
    private val externalScope: CoroutineScope,
) : TrendingSearchTermsRepository {

    private val _trendingTerms: MutableStateFlow<List<Suggestion>> =
        MutableStateFlow(emptyList())

    init {
        getTrendingSearchTerms()
    }

    private fun getTrendingSearchTerms() {
        externalScope.launch {
            val response: Result<SearchTrendyTermsResponse> =
                kotlin.runCatching { marketplaceApi.getTrendingSearchTerms() }
            // mapCatching leaves a failed request failed and also turns an exception thrown by the
            // mapper into a failure.
            val suggestions = response.mapCatching { searchRequestMapper.toSuggestions(it) }
            // On any failure the flow keeps its current value, an empty list at first, and the
            // request is not retried.
            if (suggestions.isSuccess) {
                _trendingTerms.value = suggestions.getOrThrow()
            }
        }
    }

    override val trendingTerms: StateFlow<List<Suggestion>>
        get() = _trendingTerms.asStateFlow()
}
