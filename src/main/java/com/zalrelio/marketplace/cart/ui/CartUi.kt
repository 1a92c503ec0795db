/*
 * Holds cart items plus formatted and numeric price figures, with counts derived from Available
 * items only.
 */
package com.zalrelio.marketplace.cart.ui

data class CartUi(
    val items: kotlin.collections.List<CartItemUi> = emptyList(),
    val subtotal: String,
    val shipping: String,
    val shippingAmount: Float,
    val total: String,
    val totalAmount: Float,
    val taxesAmount: Float
) {

    val availableItems: List<CartItemUi.Available>
        get() = items.filterIsInstance<CartItemUi.Available>()

    val hasAvailableItems: Boolean
        get() = availableItems.isNotEmpty()

    /**
     * Recomputed on each read, so quantities 2 and 3 give 5.
     */
    val selectedUnits: Int
        get() = availableItems.sumOf { it.selectedQuantity }
}
