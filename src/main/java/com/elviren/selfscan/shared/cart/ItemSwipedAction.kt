package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.model.Item

internal class ItemSwipedAction(
    private val onUiAction: (CartUiAction) -> Unit,
    private val item: Item
) : (Long) -> Unit {
    /**
     * The swiped item id argument is ignored; the barcode always comes from the held item.
     */
    override fun invoke(itemId: Long) {
        onUiAction(CartUiAction.ItemSwiped(item.id, item.barcode))
    }
}
