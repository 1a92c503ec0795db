/*
 * A no-argument action that, when invoked, asks the fragment's viewManager to show
 * SLOverviewMemberFragment for this entry's shopping list on top.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

private class ShoppingListEntryMemberAction(
    private val fragment: ShoppingListV2OverviewFragment,
    private val item: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount
): () -> Unit {
    override fun invoke() {
        fragment.viewManager.showOnTop(SLOverviewMemberFragment.newInstance(item.shoppingList))
    }
}
