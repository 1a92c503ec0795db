/*
 * Fetches the current cart with no parameters by reading the API's cart property. The result type
 * is a non-null CartResponse, while the add-to-cart fetcher declares a nullable one.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.network.dto.CartResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.Call

/**
 * The fetcher which calls the api.getCart.
 */
class MarketplaceGetCartFetcher(context: Context) : DefaultFetcher<CartResponse>(context) {
    override suspend fun derivedCall(): RestInvoker<CartResponse> {
        return object : RestInvoker<CartResponse> {
            override suspend fun call(factory: RestApiFactory): Call<CartResponse> {
                return factory.createClientApi(MarketplaceApi::class.java).cart
            }
        }
    }
}
