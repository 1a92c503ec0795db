/*
 * Renders one shopping list entry as a full-width card that reacts to a long press by flipping the
 * shared showModificationBar state and then passing the new value to onLongPress. The card's
 * content is drawn by ShoppingListEntryLambda2Lambda2. It receives the same state object along
 * with the fragment, the entry, the action and selection callbacks and the selection flag, so a
 * toggle made here reaches it on the next recomposition.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.ModificationAction
import com.zalrelio.shoppinglist.entities.ShoppingListV2

@Composable
internal fun ShoppingListEntryLambda2(
    it: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount,
    onLongPress: (Boolean) -> Unit,
    showModificationBar: MutableState<Boolean>,
    fragment: ShoppingListV2OverviewFragment,
    item: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount,
    onActionClick: (ModificationAction, ShoppingListV2OverviewViewModel.ShoppingListWithItemCount) -> Unit,
    shoppingList: ShoppingListV2,
    isSelected: Boolean,
    onSelectListClick: (String) -> Unit
) {
    // Long press toggles the modification bar and reports the new state
    val pointerInputHandler = remember(onLongPress) {
        // The handler is remembered per onLongPress, so it stays the same object across
        // recompositions. The state is read again inside the gesture, so a press while the bar is
        // hidden sets it from false to true and then calls onLongPress(true).
        PointerInputEventHandler {
            detectTapGestures(onLongPress = {
                showModificationBar.value = !showModificationBar.value
                onLongPress(showModificationBar.value)
            })
        }
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit, pointerInputHandler),
        elevation = 4.dp
    ) {
        ShoppingListEntryLambda2Lambda2(
            fragment,
            item,
            onActionClick,
            shoppingList,
            isSelected,
            onSelectListClick,
            showModificationBar
        )
    }
}
