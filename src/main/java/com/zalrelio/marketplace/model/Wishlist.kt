/*
 * Holds converted wishlist rows and a count; totalValue sums prices of Available rows only.
 */
package com.zalrelio.marketplace.model

data class Wishlist(
    val items: List<WishlistItems> = emptyList(),
    val itemCount: Int = 0
) {
    val totalValue: Float
        get() = items.filterIsInstance<WishlistItems.Available>()
            .sumOf { it.price.amount.toDouble() }
            .toFloat()
}
