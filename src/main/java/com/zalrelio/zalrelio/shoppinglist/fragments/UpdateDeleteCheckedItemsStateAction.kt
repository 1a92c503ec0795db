/*
 * Wraps the view model as a no-argument function that turns on its delete-checked-items state.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2

class UpdateDeleteCheckedItemsStateAction(private val viewModel: ShoppingListViewModelV2) :
    () -> Unit {
    override fun invoke() {
        // It always passes true, so this action can never turn that state off.
        viewModel.updateDeleteCheckedItemsState(true)
    }
}
