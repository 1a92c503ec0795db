/*
 * Pairs one offer with its product as a single wishlist entry.
 */
package com.zalrelio.marketplace.network.dto

data class WishlistItem(
    val offer: WishlistOffer,
    val product: WishlistProduct
)
