/*
 * Wraps one cart item so tapping its row sends ItemExpandClicked keyed by the item's id, not its
 * barcode.
 */
package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.model.Item

internal class ItemExpandClickAction(
    private val onUiAction: (CartUiAction) -> Unit,
    private val item: Item
) : () -> Unit {
    override fun invoke() {
        onUiAction(CartUiAction.ItemExpandClicked(item.id))
    }
}
