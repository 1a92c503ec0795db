/*
 * Pairs a wishlist offer with its product data in one entry.
 */
package com.zalrelio.marketplace.wishlist.network

data class WishlistItem(
    val offer: WishlistOffer,
    val product: WishlistProduct,
)
