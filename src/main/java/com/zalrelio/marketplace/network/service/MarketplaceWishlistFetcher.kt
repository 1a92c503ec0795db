/*
 * Supplies the REST call for a wishlist fetch: derivedCall returns an invoker that, given a
 * RestApiFactory, creates a MarketplaceApi client and requests the wishlist for the offer IDs
 * fixed at construction.
 */
package com.zalrelio.marketplace.network.service

import android.content.Context
import com.zalrelio.marketplace.network.dto.WishlistResponse
import com.zalrelio.network.fetcher.base.DefaultFetcher
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestInvoker
import retrofit2.Call

class MarketplaceWishlistFetcher(
	val offerIds: List<String>,
	context: Context
) : DefaultFetcher<WishlistResponse>(context) {

	override suspend fun derivedCall(): RestInvoker<WishlistResponse> =
		object : RestInvoker<WishlistResponse> {
			override suspend fun call(factory: RestApiFactory): Call<WishlistResponse> =
				factory.createClientApi(MarketplaceApi::class.java).getWishlist(offerIds)
		}
}
