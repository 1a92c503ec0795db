/*
 * Adds an offer to the wishlist through the repository, and reports an add-to-wishlist analytics
 * event only when the call succeeds and an analytics item was given. If the call fails, it runs
 * the caller's error callback instead.
 */
package com.zalrelio.marketplace.wishlist.domain

import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.analytics.Analytics

class AddToWishlistUseCase(
    private val wishlistRepository: WishlistRepository,
    private val analytics: Analytics

) {
    suspend operator fun invoke(
        offerId: String,
        item: AnalyticsEventControllerFacade.Item?,
        location: String,
        channel: String? = null,
        onAddToWishlistError: () -> Unit = {}
    ) {
        // Tracking runs only in the success branch, so a failed add sends no event.
        wishlistRepository.addToWishlist(offerId)
            .onSuccess {
                if (item != null) {
                    // A non-null channel is sent as an extra "channel" attribute; otherwise the
                    // event carries only item and location.
                    if (channel != null) {
                        analytics.trackAddToWishlist(
                            item,
                            location,
                            mapOf("channel" to channel)
                        )
                    } else {
                        analytics.trackAddToWishlist(
                            item,
                            location
                        )
                    }
                }
            }
            .onFailure { onAddToWishlistError() }
    }
}
