/*
 * Defines a white plus icon, labelled "Add" for accessibility, for the shopping list overview.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.zalrelio.zalrelio.R

/**
 * Held as a composable lambda value so callers can pass it straight into a content slot.
 */
internal val shoppingListV2AddIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription =  "Add",
        tint = colorResource(id = R.color.white)
    )
}
