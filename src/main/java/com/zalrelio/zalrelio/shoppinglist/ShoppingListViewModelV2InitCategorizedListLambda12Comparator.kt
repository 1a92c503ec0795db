/*
 * Orders shopping list items by ascending ordinalGrouped; compareValues places a null ordinal
 * before any non-null one.
 */
package com.zalrelio.zalrelio.shoppinglist

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

class ShoppingListViewModelV2InitCategorizedListLambda12Comparator<T> : Comparator<ShoppingListItemV2> {
    override fun compare(a: ShoppingListItemV2, b: ShoppingListItemV2): Int = compareValues(
        a.ordinalGrouped,
        b.ordinalGrouped
    )
}
