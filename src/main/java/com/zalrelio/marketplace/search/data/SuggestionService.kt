/*
 * Fetches search suggestions for a query by passing a MarketplaceSearchSuggestionFetcher, built
 * from the query and the held Context, to fetchAsync, and returns the Result that wraps the
 * suggestion list response.
 */
package com.zalrelio.marketplace.search.data

import android.content.Context
import com.zalrelio.marketplace.network.service.MarketplaceSearchSuggestionFetcher
import com.zalrelio.marketplace.search.network.SearchSuggestionListResponse
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result
import org.androidannotations.api.KotlinOpen

@KotlinOpen
class SuggestionService(val context: Context) {

    @Suppress("KotlinConstantConditions")
    suspend fun fetchSuggestions(query: String): Result<SearchSuggestionListResponse> {
        return fetchAsync(MarketplaceSearchSuggestionFetcher(query, context))
    }
}
