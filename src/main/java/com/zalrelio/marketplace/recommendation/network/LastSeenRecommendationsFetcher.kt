/*
 * Supplies the shared fetcher base with an invoker that asks the MarketplaceApi client for
 * last-seen products for the ids given at construction. The base class decides when to pass in the
 * REST factory.
 */
package com.zalrelio.marketplace.recommendation.network

import android.content.Context
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import retrofit2.Call

internal class LastSeenRecommendationsFetcher(private val itemIds: List<String>, context: Context) :
    DefaultFetcher<RecommendationListResponse>(context) {
    /**
     * The return type allows null, but this override always returns an invoker, and the same
     * captured ids are sent on each call.
     */
    override suspend fun derivedCall(): RestInvoker<RecommendationListResponse>? {
        return object : RestInvoker<RecommendationListResponse> {
            override suspend fun call(factory: RestApiFactory): Call<RecommendationListResponse> {
                return factory.createClientApi(MarketplaceApi::class.java)
                    .getLastSeenProducts(itemIds)
            }
        }
    }
}
