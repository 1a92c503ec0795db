/*
 * Orders shopping list items by ascending ordinalGrouped; compareValues treats a null ordinal as
 * smaller than any value.
 */
package com.zalrelio.zalrelio.shoppinglist

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

class ShoppingListViewModelV2InitCategorizedListComparator<T> : Comparator<ShoppingListItemV2> {
    override fun compare(a: ShoppingListItemV2, b: ShoppingListItemV2): Int = compareValues(
        a.ordinalGrouped,
        b.ordinalGrouped
    )
}
