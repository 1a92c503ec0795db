/*
 * Draws a clickable card of fixed height for one shopping list and calls onClick when it is
 * tapped. The card is filled by ShoppingListEntryV2Lambda1Lambda2, which gets the entry with its
 * item count, the list and whether it is selected.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.zalrelio.shoppinglist.entities.ShoppingListV2

@Composable
internal fun ShoppingListEntryV2Lambda1(
    it: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount,
    onClick: () -> Unit,
    item: ShoppingListV2OverviewViewModel.ShoppingListWithItemCount,
    shoppingList: ShoppingListV2,
    isSelected: Boolean
) {
    // Wraps the callback in a lambda remembered per onClick, so the clickable modifier gets the
    // same instance until a different onClick is passed in; the local name shadows the parameter.
    val onClick = remember(onClick) { { onClick() } }
    Card(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .height(84.dp)
            .testTag("open_list_detail"),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp
    ) {
        ShoppingListEntryV2Lambda1Lambda2(
            item,
            shoppingList,
            isSelected
        )
    }
}
