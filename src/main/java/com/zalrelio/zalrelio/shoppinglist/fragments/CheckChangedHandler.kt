/*
 * Relays a checkbox change to the view model, passing the item and its new checked value
 * unchanged.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

internal class CheckChangedHandler (
    val viewModel: ShoppingListViewModelV2
) {
    fun invoke(slItem: ShoppingListItemV2, boolean: Boolean) {
        viewModel.onCheckChanged(slItem, boolean)
    }
}
