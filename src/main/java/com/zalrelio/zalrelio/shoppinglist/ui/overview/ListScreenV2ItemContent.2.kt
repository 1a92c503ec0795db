/*
 * Draws one lazy-list row. It takes the entry at index and marks it selected when its list id
 * equals currentSelectedListId. It then passes both to the fragment's ShoppingListEntryV2 along
 * with a per-item action and the delete callback.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel.ShoppingListWithItemCount
import com.zalrelio.shoppinglist.entities.ShoppingListV2

internal class ListScreenV2ItemContent(
    private val items: List<ShoppingListWithItemCount>,
    private val currentSelectedListId: String?,
    private val fragment: ShoppingListV2OverviewFragment,
    private val onDeleteList: (ShoppingListV2) -> Unit
) : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Null equals null here, so with no selection an entry whose listId is null also shows as
        // selected.
        val isSelected = item.shoppingList.listId == currentSelectedListId
        fragment.ShoppingListEntryV2(
            item,
            isSelected,
            ListScreenV2Action(fragment, item),
            onDeleteList
        )
    }
}
