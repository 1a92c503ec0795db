/*
 * Turns a lazy list index into a key by passing key the index and that row's model.
 */
package com.elviren.selfscan.shared.cart

internal class ItemsIndexedKey(
    private val key: (Int, CartItemUiModel) -> Any,
    private val items: List<CartItemUiModel>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
