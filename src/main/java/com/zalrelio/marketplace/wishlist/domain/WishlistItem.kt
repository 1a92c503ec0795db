/*
 * Pairs a domain offer with its product, which stays in network response form.
 */
package com.zalrelio.marketplace.wishlist.domain

import com.zalrelio.marketplace.common.offer.domain.Offer
import com.zalrelio.marketplace.wishlist.network.WishlistProductResponse

data class WishlistItem(
    val offer: Offer,
    val product: WishlistProductResponse
)
