/*
 * Forwards a Boolean to the view model's updateCheckedItemsVisibility, usable wherever a (Boolean)
 * -> Unit callback is expected.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2

internal class UpdateCheckedItemsVisibilityCallback(
    private val viewModel: ShoppingListViewModelV2
) : (Boolean) -> Unit {
    override fun invoke(update: Boolean) {
        viewModel.updateCheckedItemsVisibility(update)
    }
}
