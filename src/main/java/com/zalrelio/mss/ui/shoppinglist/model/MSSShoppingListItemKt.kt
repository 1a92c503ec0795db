/*
 * Builds a row model from a stored item; title "Milk" and subtitle "2 L" give the name "Milk\n2
 * L", and a null or empty subtitle gives the title alone.
 */
package com.zalrelio.mss.ui.shoppinglist.model

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

fun ShoppingListItemV2.toMSSShoppingListItem(): MSSShoppingListItem {
    return MSSShoppingListItem(
        cblId = itemId,
        name = if (subtitle.isNullOrEmpty()) {
            title
        } else {
            title + "\n" + subtitle
        },
        quantity = numberOfItems.toString(),
        isChecked = checked
    )
}
