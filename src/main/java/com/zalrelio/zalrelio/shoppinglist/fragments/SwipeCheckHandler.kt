package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

internal class SwipeCheckHandler(
    private val viewModel: ShoppingListViewModelV2,
    private val item: ShoppingListItemV2,
) : (ShoppingListItemV2) -> Unit {

    /**
     * The swipedItem argument is ignored, so every call flips the checked state of the item captured at
     * construction.
     */
    override fun invoke(swipedItem: ShoppingListItemV2) {
        // Toggles the checked state; an item with unknown state becomes unchecked
        viewModel.onCheckChanged(item, item.checked?.not() == true)
    }

}
