/*
 * Turns each wishlist emission into the number of items whose offer is available, leaving
 * unavailable items out of the count.
 */
package com.zalrelio.marketplace.wishlist.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetWishlistCountUseCase(
    private val wishlistRepository: WishlistRepository
) : () -> Flow<Int> {

    override operator fun invoke() =
        wishlistRepository.wishlist.map {
            var count = 0
            // If the content or its items list is null, no items are counted and the emission is
            // 0.
            it.getContentOrNull()?.items?.forEach {
                if (it.offer.isAvailable()) count++
            }
            count
        }
}
