/*
 * A no-argument click action that uses the fragment's viewManager to show SLOverviewOwnerFragment
 * for this entry's shopping list on top.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

internal class ShoppingListEntryOpenAction(
    private val fragment: ShoppingListV2OverviewFragment,
    private val item: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount
): () -> Unit {
    override fun invoke() {
        fragment.viewManager.showOnTop(SLOverviewOwnerFragment.newInstance(item.shoppingList))
    }
}
