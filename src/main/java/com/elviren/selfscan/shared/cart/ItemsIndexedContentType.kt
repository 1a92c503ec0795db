package com.elviren.selfscan.shared.cart

internal class ItemsIndexedContentType(
    private val items: List<CartItemUiModel>
) : (Int) -> Any? {
    // The item is looked up, but no content type is given
    override fun invoke(index: Int): Any? {
        // Still throws on an out-of-range index, even though null is always returned.
        items[index]
        return null
    }
}
