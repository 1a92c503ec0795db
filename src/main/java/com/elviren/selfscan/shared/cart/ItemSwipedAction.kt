package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.model.Item

internal class ItemSwipedAction(
    private val onUiAction: (CartUiAction) -> Unit,
    private val item: Item
) : (String) -> Unit {
    /**
     * The swipe's string argument is ignored; the barcode always comes from the held item.
     */
    override fun invoke(it: String) {
        onUiAction(CartUiAction.ItemSwiped(item.barcode))
    }
}
