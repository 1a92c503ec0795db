/*
 * Loads a single product with its offer data. The id given at construction is handed to getProduct
 * each time the invoker's call runs, and the fetcher's result is typed as a nullable
 * ProductWithOfferResponse.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.Call

class MarketplaceProductSearchFetcher(val id: String, context: Context) : DefaultFetcher<ProductWithOfferResponse?>(context) {
    override suspend fun derivedCall(): RestInvoker<ProductWithOfferResponse> {
        return object : RestInvoker<ProductWithOfferResponse> {
            override suspend fun call(factory: RestApiFactory): Call<ProductWithOfferResponse> {
                // An empty or blank id is not rejected here.
                return factory.createClientApi(MarketplaceApi::class.java).getProduct(id)
            }
        }
    }
}
