/*
 * Calls the marketplace wishlist endpoint for a list of offer ids and turns any error into a
 * failed Result.
 */
package com.zalrelio.marketplace.wishlist.network

import com.zalrelio.marketplace.network.service.MarketplaceApi
import kotlin.coroutines.cancellation.CancellationException

class WishlistFetcher(
    private val marketplaceApi: MarketplaceApi
) {
    suspend operator fun invoke(
        offerIds: List<String>
    ): Result<WishlistResponse> {
        return try {
            val offersResponse = marketplaceApi.getWishlist(offerIds)
            Result.success(offersResponse)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }
}
