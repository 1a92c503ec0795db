/*
 * Builds an update-cart-offer Call for one item. It uses the same endpoint as
 * MarketplaceUpdateCartOfferFetcher but with a fixed body, so callers supply only the item id.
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
 * Removes an item from the cart by updating its offer with a zero amount.
 */
class MarketplaceRemoveFromCartFetcher(val itemId: String, context: Context) : DefaultFetcher<CartResponse>(context) {
    override suspend fun derivedCall(): RestInvoker<CartResponse> {
        return object : RestInvoker<CartResponse> {
            override suspend fun call(factory: RestApiFactory): Call<CartResponse> {
                // A new UpdateCartOfferRequestBody with quantity 0 is built on every call. The
                // response type is CartResponse, as in the update fetcher.
                return factory.createClientApi(MarketplaceApi::class.java).updateCartOffer(itemId,
                        UpdateCartOfferRequestBody(quantity = 0))
            }
        }
    }
}
