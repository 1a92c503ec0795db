/*
 * Describes the cart request for DefaultFetcher. Its derivedCall override returns a RestInvoker,
 * which gets a MarketplaceApi client from the supplied factory and returns that client's cart
 * call, typed to CartResponse.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context

import com.zalrelio.marketplace.model.CartResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import i.d_2

class MarketplaceGetCardFetcher(context: Context) : DefaultFetcher<CartResponse>(context) {

    override fun derivedCall(): RestInvoker<CartResponse> {
        return object : RestInvoker<CartResponse> {
            override fun call(factory: RestApiFactory): d_2<CartResponse> {
               return factory.createClientApi(MarketplaceApi::class.java).cart
            }
        }
    }
}
