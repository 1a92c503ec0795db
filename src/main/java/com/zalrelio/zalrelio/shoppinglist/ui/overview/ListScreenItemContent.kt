/*
 * Renders one shopping-list row of a lazy list by index. The class holds the list data, the
 * selected list id and three callbacks, and each call looks up the entry, works out whether it is
 * selected and hands it all to the fragment's ShoppingListEntry composable.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ListScreenItemContent(
    private val items: List<ShoppingListV2OverviewViewModel.ShoppingListWithItemCount>,
    private val fragment: ShoppingListV2OverviewFragment,
    private val currentSelectedListId: String,
    private val onSelectListClick: (slWithItemCount: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount) -> Unit,
    private val onActionClick: (slWithItemCount: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount, onDismissAction: () -> Unit) -> Unit,
    private val onLongPress: (slWithItemCount: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount) -> Unit,
) {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException if index is outside items, so callers must pass indices
        // in 0 until items.size.
        val slWithItemCount = items[index]
        val isSelected = slWithItemCount.shoppingList.listId == currentSelectedListId
        fragment.ShoppingListEntry(
            slWithItemCount = slWithItemCount,
            isSelected = isSelected,
            onSelectListClick = onSelectListClick,
            onActionClick = onActionClick,
            onLongPress = onLongPress
        )
    }
}
