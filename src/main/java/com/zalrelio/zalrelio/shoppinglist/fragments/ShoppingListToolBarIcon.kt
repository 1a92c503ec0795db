/*
 * Shows the sort indicator, picking the sorted or unsorted drawable from the isSorted state so
 * that a change to it swaps the icon.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zalrelio.zalrelio.R

class ShoppingListToolBarIcon (private val isSorted: State<Boolean>) {

    @Composable
    fun Content() {
        // Color.Unspecified keeps the drawable's own colors instead of tinting them.
        Icon(
            painter = painterResource(id = if (isSorted.value) R.drawable.ic_sorted_state else R.drawable.ic_unsorted_state),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
