/*
 * Draws the create-list button, labelled with the number of owner lists, and decides on each click
 * whether a new list may be made.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.CreateNewSLButtonView

private class ListScreenV2CreateButton(
    private val ownerLists: List<ShoppingListV2OverviewViewModel.ShoppingListWithItemCount>,
    private val fragment: ShoppingListV2OverviewFragment,
    private val showAlertDialog: MutableState<Boolean>
) {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        CreateNewSLButtonView(
            createNewSLCount = stringResource(
                id = R.string.sl_create_button_count_title,
                ownerLists.size
            ),
            onClick = {
                if (ownerLists.size >= 3) {
                    // Reached when ownerLists.size is 3 or more, for example 3: only sets
                    // showAlertDialog to true and does not navigate.
                    showAlertDialog.value = true
                } else {
                    // Reached with 0 to 2 lists: opens the add-list screen. requireContext throws
                    // if the fragment has no attached context.
                    fragment.navigateToAddListScreen(fragment.requireContext())
                }
            }
        )
    }
}
