/*
 * Orders shopping list items by ascending ordinalUngrouped; compareValues places a null ordinal
 * before any non-null one.
 */
package com.zalrelio.zalrelio.shoppinglist

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

class ShoppingListViewModelV2InitNoneCategorizedListComparator<T> : Comparator<ShoppingListItemV2> {
    override fun compare(a: ShoppingListItemV2, b: ShoppingListItemV2): Int = compareValues(
        a.ordinalUngrouped,
        b.ordinalUngrouped
    )
}
