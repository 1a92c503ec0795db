package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

internal class SwipeDeleteHandler(
    private val viewModel: ShoppingListViewModelV2,
    private val item: ShoppingListItemV2,
    private val isSlRedesign: Boolean,
) : (ShoppingListItemV2) -> Unit {

    /**
     * The swipedItem argument is ignored, so the item captured at construction is always the one deleted
     * before the removal is tracked.
     */
    override fun invoke(swipedItem: ShoppingListItemV2) {
        viewModel.onDeleteItem(item)
        viewModel.trackShoppingListRemoveProduct(isSlRedesign)
    }

}
