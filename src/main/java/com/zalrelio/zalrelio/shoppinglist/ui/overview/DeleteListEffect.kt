/*
 * Whenever the passed list changes, hands a non-null list to the fragment's delete handling; a
 * null list does nothing.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zalrelio.shoppinglist.entities.ShoppingListV2

@Composable
internal fun deleteListEffect(
    fragment: ShoppingListV2OverviewFragment,
    list: ShoppingListV2?
) {
    LaunchedEffect(list) {
        list?.let {
            fragment.onListDeleteTriggered(list)
        }
    }
}
