/*
 * Shows the toolbar sort icon, choosing the sorted or the unsorted drawable from the current
 * isSorted value.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zalrelio.zalrelio.R
import kotlin.jvm.functions.Function2

internal class ShoppingListToolBarSortIcon(private val isSorted: State<Boolean>) :
    Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // isSorted.value is read inside composition, so the icon redraws when the state changes.
        // Color.Unspecified keeps the drawable's own colors, and no accessibility label is set.
        Icon(
            painter = painterResource(
                if (isSorted.value) R.drawable.ic_sorted_state
                else R.drawable.ic_unsorted_state
            ), contentDescription = null, tint = Color.Unspecified
        )
    }
}
