/*
 * Holds wishlist items with a separate count, and totals the prices of available items only.
 */
package com.zalrelio.marketplace.wishlist.model

data class Wishlist(
    val items: List<WishlistItems> = emptyList(),
    val itemCount: Int = 0,
) {
    /**
     * The prices are summed as Double and then narrowed to Float; with no available items the
     * total is 0.0.
     */
    val totalValue: Float
        get() = items.filterIsInstance<WishlistItems.Available>()
            .sumOf { it.price.amount.toDouble() }.toFloat()
}
