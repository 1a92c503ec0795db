/*
 * Builds the personalised-products request for the given item ids and hands it to the shared
 * fetcher base.
 */
package com.zalrelio.marketplace.recommendation.network

import android.content.Context
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import retrofit2.Call

internal class PersonalisedRecommendationsFetcher(private val itemIds: List<String>, context: Context) :
    DefaultFetcher<RecommendationListResponse>(context) {

    /**
     * Unlike the last-seen fetcher, this declares a non-null invoker, so callers of this type
     * never need to handle a missing call. The stored id list is sent unchanged each time.
     */
    override suspend fun derivedCall(): RestInvoker<RecommendationListResponse> {
        return object : RestInvoker<RecommendationListResponse> {
            override suspend fun call(factory: RestApiFactory): Call<RecommendationListResponse> {
                return factory.createClientApi(MarketplaceApi::class.java)
                    .getPersonalisedProducts(itemIds)
            }
        }
    }
}
