/*
 * Turns a key function of index and item into a function of the index alone, looking the item up
 * in the list.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

class SLItemsIndexedKey(
    private val key: (index: Int, item: ShoppingListItemV2) -> Any,
    private val items: List<ShoppingListItemV2>
) :
    (Int) -> Any {
    /**
     * For example, index 2 yields key(2, items[2]), and the index must lie within items.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
