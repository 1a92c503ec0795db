/*
 * Fetches trending search terms as a suspend call. Each call builds a new fetcher from the held
 * Context and returns the Result of its fetchAsync unchanged.
 */
package com.zalrelio.marketplace.search.data

import android.content.Context

import com.zalrelio.marketplace.search.network.SearchTrendyTermsResponse
import com.zalrelio.marketplace.search.network.TrendingSearchTermsFetcher
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result

import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class TrendingSearchTermsService(private val context: Context) {

    /**
     * A failure comes back inside the Result, so callers check it rather than catching.
     */
    suspend fun fetchTrendingSearchTerms(): Result<SearchTrendyTermsResponse> =
        TrendingSearchTermsFetcher(context).fetchAsync<SearchTrendyTermsResponse>()
}
