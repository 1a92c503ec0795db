/*
 * Builds the REST request for a wishlist. derivedCall returns an invoker whose call creates the
 * MarketplaceApi client from the given factory and asks it for the wishlist of the stored offer
 * ids.
 */
package com.zalrelio.marketplace.wishlist.network

import android.content.Context

import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker

import retrofit2.Call

class MarketplaceWishlistFetcher(
    val offerIds: List<String>,
    context: Context
) : DefaultFetcher<WishlistResponse>(context) {

    override suspend fun derivedCall(): RestInvoker<WishlistResponse> = object :
        RestInvoker<WishlistResponse>() {
        // This body runs only when the invoker is run, not when derivedCall returns.
        override suspend fun call(factory: RestApiFactory): Call<WishlistResponse> =
            factory.createClientApi(MarketplaceApi::class.java).getWishlist(offerIds)
    }
}
