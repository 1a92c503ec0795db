/*
 * Keeps one icon-drawing composable lambda in an object field, so every read returns the same
 * instance, while its tint is looked up from resources each time it composes.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.zalrelio.zalrelio.R

/**
 * Because the name contains a dollar sign, Kotlin code must quote it in backticks to refer to this
 * object.
 */
object `ComposableSingletons$ShoppingListV2OverviewFragmentKt` {
    // White "add" icon shown inside the overview's action button
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Add",
            tint = colorResource(R.color.white)
        )
    }
}
