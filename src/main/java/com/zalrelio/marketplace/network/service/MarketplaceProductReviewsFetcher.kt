/*
 * Requests reviews for one product. It keeps the product id and the optional paging and rating
 * filters from construction and forwards them all when the invoker builds the Retrofit Call.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.network.dto.ProductReviewsResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.Call

class MarketplaceProductReviewsFetcher(val limit: Int?, val offset: Int?, val id: String, val rating: Int?, context: Context) : DefaultFetcher<ProductReviewsResponse?>(context) {
    override suspend fun derivedCall(): RestInvoker<ProductReviewsResponse> {
        return object : RestInvoker<ProductReviewsResponse> {
            override suspend fun call(factory: RestApiFactory): Call<ProductReviewsResponse> {
                // The argument order differs from the constructor: id comes first, then limit,
                // offset and rating.
                return factory.createClientApi(MarketplaceApi::class.java).getProductReviews(id, limit, offset, rating)
            }
        }
    }
}
