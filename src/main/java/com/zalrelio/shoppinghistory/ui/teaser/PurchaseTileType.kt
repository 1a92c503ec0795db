/*
 * Describes the two kinds of purchase tile, points or an amount with its currency, each carrying
 * its own label.
 */
package com.zalrelio.shoppinghistory.ui.teaser

sealed class PurchaseTileType(open val label: String) {
    data class Points(
        val point: String,
        override val label: String,
    ) : PurchaseTileType(label)

    data class Amount(
        val amount: String,
        val currency: String,
        override val label: String,
    ) : PurchaseTileType(label)
}
