/*
 * Builds an add-to-cart request. The body given at construction is held and passed unchanged to
 * addToCart each time the invoker's call runs, yielding a Call for a CartResponse.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.network.dto.AddToCartRequestBody
import com.zalrelio.marketplace.network.dto.CartResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.Call

/**
 * The result type is a nullable CartResponse, unlike the non-null one used by the get, remove and
 * update cart fetchers.
 */
class MarketplaceAddToCartFetcher(val requestBody: AddToCartRequestBody, context: Context) :
    DefaultFetcher<CartResponse?>(context) {
    override suspend fun derivedCall(): RestInvoker<CartResponse> {
        return object : RestInvoker<CartResponse> {
            override suspend fun call(factory: RestApiFactory): Call<CartResponse> {
                return factory.createClientApi(MarketplaceApi::class.java).addToCart(requestBody)
            }
        }
    }
}
