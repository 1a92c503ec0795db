/*
 * Requests search suggestions for the text given at construction. The invoker passes that string
 * to getSuggestions and returns the Call, typed as a nullable SearchSuggestionListResponse for the
 * fetcher.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.search.network.SearchSuggestionListResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.Call

class MarketplaceSearchSuggestionFetcher(val searchSuggestion: String, context: Context) : DefaultFetcher<SearchSuggestionListResponse?>(context) {
    override suspend fun derivedCall(): RestInvoker<SearchSuggestionListResponse> {
        return object : RestInvoker<SearchSuggestionListResponse> {
            override suspend fun call(factory: RestApiFactory): Call<SearchSuggestionListResponse> {
                // The text is sent as is, with no trimming or length check, so an empty string
                // still produces a request.
                return factory.createClientApi(MarketplaceApi::class.java).getSuggestions(searchSuggestion)
            }
        }
    }
}
