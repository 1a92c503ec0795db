/*
 * Holds cart items and money totals; derived properties recompute from items on every access and
 * format amounts through Money.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.Money

data class ShoppingCart(
    val items: List<ShoppingCartItem> = emptyList(),
    val subtotal: Money = Money(),
    val shipping: Money = Money(),
    val total: Money = Money(),
    val taxes: Money = Money(),
) {
    val hasAvailableItems: Boolean get() = availableItems.isNotEmpty()

    val availableItems: List<ShoppingCartItem.Available>
        get() = items.filterIsInstance<ShoppingCartItem.Available>()

    /**
     * Counts units rather than lines: two available items with quantities 2 and 3 give 5.
     */
    val selectedUnits: Int get() = availableItems.sumOf { it.selectedQuantity }
    val subtotalFormatted: String get() = subtotal.formattedPrice()
    val shippingFormatted: String get() = shipping.formattedPrice()
    val totalFormatted: String get() = total.formattedPrice()
}
