/*
 * Returns the repository's added-to-wishlist event source unchanged, for callers to observe.
 */
package com.zalrelio.marketplace.wishlist.domain

class GetAddedToWishlistUseCase(
    private val wishlistRepository: WishlistRepository
) {
    operator fun invoke() = wishlistRepository.addedToWishlistEvent
}
