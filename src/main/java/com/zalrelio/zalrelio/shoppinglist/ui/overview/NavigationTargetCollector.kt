/*
 * Turns each emitted navigation target into an action on the overview fragment. Those actions are
 * going back, opening the add-list screen, or showing the color picker, delete flow or share flow
 * for the target's shopping list. Instances are built by collectNavigationTargets, and emit runs
 * once per value.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class NavigationTargetCollector<T> internal constructor(
    private val repeatOnLifecycleScope: CoroutineScope,
    private val fragment: ShoppingListV2OverviewFragment
) :
    FlowCollector<ShoppingListV2OverviewViewModel.NavigationTarget> {
    override suspend fun emit(value: ShoppingListV2OverviewViewModel.NavigationTarget) {
        // Back and NewShoppingList are matched as single objects, while the other cases are type
        // checks that carry a shoppingList.
        when (value) {
            ShoppingListV2OverviewViewModel.NavigationTarget.Back -> fragment.viewManager.back()
            ShoppingListV2OverviewViewModel.NavigationTarget.NewShoppingList -> {
                // requireContext throws if the fragment is not attached to a context at emit time.
                val context = fragment.requireContext()
                fragment.navigateToAddListScreen(context)
            }
            is ShoppingListV2OverviewViewModel.NavigationTarget.ColorPickerForList ->
                fragment.showColorPicker(value.shoppingList)
            is ShoppingListV2OverviewViewModel.NavigationTarget.DeleteList ->
                fragment.onListDeleteTriggered(value.shoppingList)
            is ShoppingListV2OverviewViewModel.NavigationTarget.ShareList ->
                fragment.shareList(value.shoppingList)
        }
    }
}
