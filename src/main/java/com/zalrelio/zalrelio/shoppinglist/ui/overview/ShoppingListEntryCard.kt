/*
 * Draws one shopping-list entry as a full-width card with 4 dp elevation, whose body is built by
 * ShoppingListEntryContent. Long presses are detected by ShoppingListEntryPointerHandler, attached
 * through pointerInput. The handler gets the onLongPress callback and the same showModificationBar
 * state that is passed to the card content, so the gesture and the card body work through one
 * shared flag.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.ModificationAction
import com.zalrelio.shoppinglist.entities.ShoppingListV2

/**
 * Implements a composable function type that takes a ShoppingListWithItemCount, so an instance can
 * be used where a per-item composable lambda is expected.
 */
internal class ShoppingListEntryCard(
    private val onLongPress: (Boolean) -> Unit,
    private val showModificationBar: MutableState<Boolean>,
    private val fragment: ShoppingListV2OverviewFragment,
    private val item: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount,
    private val onActionClick: (ModificationAction, ShoppingListV2OverviewViewModel.ShoppingListWithItemCount) -> Unit,
    private val shoppingList: ShoppingListV2,
    private val isSelected: Boolean,
    private val onSelectListClick: (String) -> Unit
) : @Composable (ShoppingListV2OverviewViewModel.ShoppingListWithItemCount) -> Unit {
    @Composable
    override fun invoke(it: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit, remember(onLongPress) {
                    // The handler is remembered with onLongPress as its key, so recompositions
                    // that pass the same callback reuse one handler instance.
                    ShoppingListEntryPointerHandler(onLongPress, showModificationBar)
                }),
            elevation = 4.dp,
            content = ShoppingListEntryContent(
                fragment = fragment,
                item = item,
                onActionClick = onActionClick,
                shoppingList = shoppingList,
                isSelected = isSelected,
                onSelectListClick = onSelectListClick,
                showModificationBar = showModificationBar
            )
        )

    }
}
