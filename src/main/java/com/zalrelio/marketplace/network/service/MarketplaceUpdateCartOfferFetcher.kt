/*
 * Sends an arbitrary cart-offer update for one item. Both the item id and the request body are
 * fixed at construction and passed to updateCartOffer whenever the invoker's call runs.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.network.dto.CartResponse
import com.zalrelio.marketplace.network.dto.UpdateCartOfferRequestBody
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.Call

/**
 * Unlike the other fetchers here, its inputs are private, so the id and body cannot be read back
 * from outside.
 */
class MarketplaceUpdateCartOfferFetcher(
    private val itemId: String,
    private val requestBody: UpdateCartOfferRequestBody,
    context: Context
) : DefaultFetcher<CartResponse>(context) {
    override suspend fun derivedCall(): RestInvoker<CartResponse> {
        return object : RestInvoker<CartResponse> {
            override suspend fun call(factory: RestApiFactory): Call<CartResponse> {
                return factory.createClientApi(MarketplaceApi::class.java)
                    .updateCartOffer(itemId, requestBody)
            }
        }
    }
}
