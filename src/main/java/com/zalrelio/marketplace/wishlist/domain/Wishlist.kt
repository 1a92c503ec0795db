/*
 * Holds the wishlist items together with a separately supplied total.
 */
package com.zalrelio.marketplace.wishlist.domain

data class Wishlist(
    val items: List<WishlistItem>,
    val total: Int,
)
