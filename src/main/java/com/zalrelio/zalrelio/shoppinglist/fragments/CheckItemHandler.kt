/*
 * Toggles the checked state of the item bound at construction through the view model.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

internal class CheckItemHandler(
    val viewModel: ShoppingListViewModelV2,
    val item: ShoppingListItemV2,
) {
    fun invoke(it: ShoppingListItemV2) {
        // The argument is ignored; sends true only when the bound item's checked is false.
        viewModel.onCheckChanged(item, item.checked == false)
    }
}
