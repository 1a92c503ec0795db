/*
 * Renders one V2 shopping-list row by index. It reads the entry from items, marks it selected when
 * its listId equals currentSelectedListId, and passes it to the fragment's ShoppingListEntryV2.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ListScreenV2ItemContent(
    private val items: List<ShoppingListV2OverviewViewModel.ShoppingListWithItemCount>,
    private val fragment: ShoppingListV2OverviewFragment,
    private val currentSelectedListId: String,
    private val onDeleteList: (slWithItemCount: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount) -> Unit,
) {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        val slWithItemCount = items[index]
        val isSelected = slWithItemCount.shoppingList.listId == currentSelectedListId
        fragment.ShoppingListEntryV2(
            slWithItemCount = slWithItemCount,
            isSelected = isSelected,
            onSelectListClick = ShoppingListEntryOpenAction(
                fragment = fragment,
                item = slWithItemCount
            ),
            onDeleteList = onDeleteList
        )
    }
}
