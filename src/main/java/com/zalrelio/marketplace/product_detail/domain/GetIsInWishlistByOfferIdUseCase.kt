/*
 * Turns the repository's stream of wishlist ids into a stream that says whether one offer id is
 * among them, and emits only when that answer changes.
 */
package com.zalrelio.marketplace.product_detail.domain

import com.zalrelio.marketplace.wishlist.domain.WishlistRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GetIsInWishlistByOfferIdUseCase(
    private val wishlistRepository: WishlistRepository,
) : (String) -> Flow<Boolean> {

    override operator fun invoke(offerId: String): Flow<Boolean> {
        return wishlistRepository.wishlistIds
            .map { list -> list.contains(offerId) }
            .distinctUntilChanged()
    }
}
