/*
 * Turns each navigation target from the view model into a fragment action: going back, opening the
 * add-list screen, showing the color picker, handing a list over for deletion, or sharing. The
 * list-specific targets carry their shopping list, which is passed on unchanged.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ShoppingListV2OverviewNavigationCollector(
    private val fragment: ShoppingListV2OverviewFragment,
    private val scope: CoroutineScope,
) : FlowCollector<ShoppingListV2OverviewViewModel.NavigationTarget> {
	override suspend fun emit(value: ShoppingListV2OverviewViewModel.NavigationTarget) {
		when (value) {
			ShoppingListV2OverviewViewModel.NavigationTarget.Back -> fragment.viewManager.back()
			ShoppingListV2OverviewViewModel.NavigationTarget.NewShoppingList -> {
				// The add-list screen needs a context, so requireContext throws if the fragment is
				// no longer attached.
				fragment.navigateToAddListScreen(fragment.requireContext())
			}
			is ShoppingListV2OverviewViewModel.NavigationTarget.ColorPickerForList -> {
				fragment.showColorPicker(value.shoppingList)
			}
			is ShoppingListV2OverviewViewModel.NavigationTarget.DeleteList -> {
				// Deletion is not a screen change; the list goes back to the view model instead.
				fragment.viewModel.updatedDeletedList(value.shoppingList)
			}
			is ShoppingListV2OverviewViewModel.NavigationTarget.ShareList -> {
				fragment.shareList(value.shoppingList)
			}
		}
	}
}
