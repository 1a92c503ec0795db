/*
 * Fetches wishlist data for the given offer IDs by building a new MarketplaceWishlistFetcher on
 * each call and awaiting its asynchronous fetch, which returns a Result.
 */
package com.zalrelio.marketplace.network.provider

import android.content.Context
import com.zalrelio.marketplace.network.dto.WishlistResponse
import com.zalrelio.marketplace.network.service.MarketplaceWishlistFetcher
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result
import org.androidannotations.api.KotlinOpen

@KotlinOpen
class WishlistService(
	private val context: Context
) {

	suspend open fun fetchWishlist(offerIds: List<String>): Result<WishlistResponse> {
		val fetcher = MarketplaceWishlistFetcher(offerIds, context)
		return fetcher.fetchAsync()
	}
}
