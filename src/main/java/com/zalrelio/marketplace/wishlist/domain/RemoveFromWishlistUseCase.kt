/*
 * Removes an offer from the wishlist, then reports a remove-from-wishlist analytics event when an
 * item is given. A channel attribute is added when a channel is present.
 */
package com.zalrelio.marketplace.wishlist.domain

import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.analytics.Analytics

class RemoveFromWishlistUseCase(
    private val wishlistRepository: WishlistRepository,
    private val analytics: Analytics
) {
    suspend operator fun invoke(
        offerId: String,
        item: AnalyticsEventControllerFacade.Item?,
        location: String,
        channel: String? = null
    ) {
        // Unlike adding, this checks no result: tracking follows once the call returns, and there
        // is no error callback.
        wishlistRepository.removeFromWishlist(offerId)
        if (item != null) {
            if (channel != null) {
                analytics.trackRemoveFromWishlist(
                    item,
                    location,
                    mapOf("channel" to channel)
                )
            } else {
                analytics.trackRemoveFromWishlist(
                    item,
                    location
                )
            }
        }
    }
}
