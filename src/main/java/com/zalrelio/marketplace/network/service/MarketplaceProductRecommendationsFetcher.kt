/*
 * Requests similar-product recommendations for one product id through DefaultFetcher. derivedCall
 * hands back a RestInvoker whose call builds a MarketplaceApi client from the factory it receives
 * and returns the request from getSimilarProductRecommenders.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context
import com.zalrelio.marketplace.network.dto.RecommendationListResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import h.d_2

class MarketplaceProductRecommendationsFetcher(
    val limit: Int?,
    val id: String,
    context: Context
) : DefaultFetcher<RecommendationListResponse>(context) {

    override fun derivedCall(): RestInvoker<RecommendationListResponse> =
        object : RestInvoker<RecommendationListResponse> {
            override fun call(factory: RestApiFactory): d_2<RecommendationListResponse> {
                val client = factory.createClientApi(MarketplaceApi::class.java)
                // limit is forwarded as is, so a null limit passes through rather than being
                // defaulted here.
                return client.getSimilarProductRecommenders(
                    id,
                    limit = limit
                )
            }
        }
}
