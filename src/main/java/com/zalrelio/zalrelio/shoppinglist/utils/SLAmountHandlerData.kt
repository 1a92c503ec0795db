/*
 * Pairs one shopping list item with a shown flag.
 */
package com.zalrelio.zalrelio.shoppinglist.utils

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

data class SLAmountHandlerData(
    val item: ShoppingListItemV2,
    val isShown: Boolean
)
