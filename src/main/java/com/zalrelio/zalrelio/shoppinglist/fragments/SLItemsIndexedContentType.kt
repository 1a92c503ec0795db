/*
 * Gives a function from a list index to a value, and that value is null for every index.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

class SLItemsIndexedContentType(private val items: List<ShoppingListItemV2>) :
    Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // An index outside the list still throws IndexOutOfBoundsException before null is
        // returned.
        items[index]
        return null
    }

}
