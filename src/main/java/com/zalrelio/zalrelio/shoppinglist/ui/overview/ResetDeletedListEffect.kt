/*
 * Once the delete flag turns true, clears the view model's deleted list and then resets that flag;
 * a false flag does nothing.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun resetDeletedListEffect(
    fragment: ShoppingListV2OverviewFragment,
    isListDeleted: Boolean
) {
    LaunchedEffect(isListDeleted) {
        if (isListDeleted) {
            fragment.viewModel.updatedDeletedList(null)
            fragment.viewModel.updatedDeleteListState(false)
        }
    }
}
