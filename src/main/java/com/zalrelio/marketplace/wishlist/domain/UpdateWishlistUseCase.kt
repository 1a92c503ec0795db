/*
 * Sends a wishlist toggle to the add or the remove use case according to the flag, passing on the
 * offer, item, location and channel. Only the add path gets the error callback.
 */
package com.zalrelio.marketplace.wishlist.domain

import com.zalrelio.common.facade.AnalyticsEventControllerFacade

class UpdateWishlistUseCase(
    private val addToWishlistUseCase: AddToWishlistUseCase,
    private val removeFromWishlistUseCase: RemoveFromWishlistUseCase
) {
    suspend operator fun invoke(
        addToWishlist: Boolean,
        offerId: String,
        item: AnalyticsEventControllerFacade.Item?,
        location: String,
        channel: String? = null,
        onAddToWishlistError: () -> Unit = {}
    ) {
        if (addToWishlist) {
            addToWishlistUseCase(offerId, item, location, channel, onAddToWishlistError)
        } else {
            removeFromWishlistUseCase(offerId, item, location, channel)
        }
    }

    /**
     * These string constants are defined for callers; nothing in this class reads them.
     */
    companion object {
        const val RECOMMENDER = "recommender"
        const val SEARCH_RESULTS = "search results"
        const val PDP_HEADER = "pdp header"
    }
}
