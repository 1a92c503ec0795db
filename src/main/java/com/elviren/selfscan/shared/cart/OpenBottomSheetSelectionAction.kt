/*
 * Wraps one cart item so its change-quantity tap sends the whole item, not just its barcode, to
 * onUiAction.
 */
package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.model.Item

internal class OpenBottomSheetSelectionAction(
    private val onUiAction: (CartUiAction) -> Unit,
    private val item: Item
) : () -> Unit {
    override fun invoke() {
        onUiAction(CartUiAction.OpenBottomSheetQuantitySelection(item))
    }
}
