/*
 * Renders one lazy-list row by casting the item at the given index to a shopping list with its
 * item count and drawing it through the fragment's ShoppingListEntry. The row is selected when its
 * list id equals currentSelectedListId, and the callbacks pass straight through.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ListEntryItemContent(
    private val items: List<Any?>,
    private val fragment: ShoppingListV2OverviewFragment,
    private val currentSelectedListId: String,
    private val onSelectListClick: (String) -> Unit,
    private val onActionClick: (VisualElement, ShoppingListV2OverviewViewModel.ShoppingListWithItemCount) -> Unit,
    private val onLongPress: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any other element type at this index makes the cast throw.
        val entity = items[index] as ShoppingListV2OverviewViewModel.ShoppingListWithItemCount
        with(fragment) {
            ShoppingListEntry(
                item = entity,
                isSelected = entity.shoppingList.listId == currentSelectedListId,
                onSelectListClick = onSelectListClick,
                onActionClick = onActionClick,
                onLongPress = onLongPress
            )
        }
    }
}
