/*
 * Holds the mapped wishlist rows and sums the prices of available rows.
 */
package com.zalrelio.marketplace.wishlist.ui

data class WishlistUi(
    val items: List<WishlistUiItem>,
    val itemCount: Int,
) {
    val totalValue: Float
        get() = items.filterIsInstance<WishlistUiItem.Available>().sumOf { it.priceAmount.toDouble() }.toFloat()
}
