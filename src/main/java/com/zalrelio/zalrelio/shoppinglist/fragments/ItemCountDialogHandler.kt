/*
 * Asks the view model to open the count dialog for whichever item is passed at call time, not one
 * bound earlier.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

internal class ItemCountDialogHandler(
    val viewModel: ShoppingListViewModelV2
) {
    fun invoke(changedItem: ShoppingListItemV2) {
        viewModel.openItemCountDialog(changedItem)
    }

}
