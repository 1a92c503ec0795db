/*
 * Asks the view model to delete the item bound at construction.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

internal class DeleteItemHandler(
    val viewModel: ShoppingListViewModelV2,
    val item: ShoppingListItemV2,
) {
    /**
     * The passed item is ignored, so the bound item is the one deleted.
     */
    fun invoke(it: ShoppingListItemV2) {
        viewModel.onDeleteItem(item)
    }
}
