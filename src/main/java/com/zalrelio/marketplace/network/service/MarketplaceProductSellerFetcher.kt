/*
 * Loads seller data. The id kept from construction is passed to getSeller when the invoker builds
 * its Call, and the fetcher's result is a nullable ProductSellerResponse.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.network.dto.ProductSellerResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.Call

class MarketplaceProductSellerFetcher(val id: String, context: Context) : DefaultFetcher<ProductSellerResponse?>(context) {
    override suspend fun derivedCall(): RestInvoker<ProductSellerResponse> {
        return object : RestInvoker<ProductSellerResponse> {
            override suspend fun call(factory: RestApiFactory): Call<ProductSellerResponse> {
                // The id is forwarded without validation.
                return factory.createClientApi(MarketplaceApi::class.java).getSeller(id)
            }
        }
    }
}
