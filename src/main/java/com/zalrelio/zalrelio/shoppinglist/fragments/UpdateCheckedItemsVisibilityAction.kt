/*
 * Wraps the view model as a one-argument function that passes a visibility flag on to it.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2

class UpdateCheckedItemsVisibilityAction(private val viewModel: ShoppingListViewModelV2) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        // Both true and false are passed through unchanged.
        viewModel.updateCheckedItemsVisibility(isVisible)
    }
}
