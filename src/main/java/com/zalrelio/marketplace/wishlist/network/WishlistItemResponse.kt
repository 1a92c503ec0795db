/*
 * Network form of one wishlist entry: an offer response plus its product.
 */
package com.zalrelio.marketplace.wishlist.network

import com.zalrelio.marketplace.common.offer.network.OfferResponse

data class WishlistItemResponse(
    val offer: OfferResponse,
    val product: WishlistProductResponse
)
