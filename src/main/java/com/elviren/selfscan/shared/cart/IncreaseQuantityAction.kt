/*
 * Wraps one cart item so its row's increase tap sends IncreaseQuantityClicked with the item's
 * barcode to onUiAction.
 */
package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.model.Item

internal class IncreaseQuantityAction(
    private val onUiAction: (CartUiAction) -> Unit,
    private val item: Item
) : () -> Unit {
    override fun invoke() {
        onUiAction(CartUiAction.IncreaseQuantityClicked(item.barcode))
    }
}
