/*
 * Draws the top section of the shopping list screen as a white, shadowed column under the status
 * bar, with contents chosen by a redesign flag. The State values passed in are read during
 * composition, so a change in search focus or list count recomposes this section. With the flag
 * true, the toolbar hides while the search field has focus, and the search field shows only when
 * at least one list exists. With the flag false or null, the toolbar and the add-item row always
 * show.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2

class ShoppingListScreenBody(
    private val isSlRedesign: Boolean?,
    private val viewModel: ShoppingListViewModelV2,
    private val currentShoppingList: State<ShoppingListV2?>,
    private val isSorted: State<Boolean>,
    private val onBack: () -> Unit,
    private val allLists: State<List<ShoppingListV2?>>,
    private val keyboardController: SoftwareKeyboardController?,
    private val interSearchSource: MutableInteractionSource,
    private val hasSearchFocusDelegate: State<Boolean>,
) {

    @Composable
    fun Content() {
        Column(modifier = Modifier
            .statusBarsPadding()
            // Clips at the top and sides only, leaving the bottom open
            .clip(GenericShape { size, _ ->
                lineTo(size.width, 0f)
                // The bottom corners sit at Float.MAX_VALUE, so the shadow drawn after this clip
                // is cut off at the top and sides but can still spread below the column.
                lineTo(size.width, Float.MAX_VALUE)
                lineTo(0f, Float.MAX_VALUE)
            })
            .shadow(16.dp)
            .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // A null flag takes the same path as false.
            if (isSlRedesign == true) {
                if(!hasSearchFocusDelegate.value) {
                    // The boolean argument is true here and false in the other branch, so the
                    // toolbar knows which layout it is in.
                    ShoppingListToolBar(
                        viewModel,
                        currentShoppingList,
                        isSorted,
                        true,
                        onBack
                    )
                }
                // The check counts entries, not non-null entries, so a list holding only nulls
                // still shows the search field.
                if (allLists.value.isNotEmpty()) {
                    SearchView(viewModel, keyboardController, interSearchSource,hasSearchFocusDelegate.value)
                }
            } else {
                ShoppingListToolBar(
                    viewModel,
                    currentShoppingList,
                    isSorted,
                    false,
                    onBack
                )
                AddItemView(viewModel)
            }
        }
    }
}
