/*
 * Builds the overview's floating action button, which asks the view model to start adding a
 * shopping list. Its colour comes from a colour resource and its content from the fragment.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource

import com.zalrelio.zalrelio.R

internal class ShoppingListFab(
    private val fragment: ShoppingListV2OverviewFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FloatingActionButton(
            onClick = remember(fragment) { { fragment.viewModel.onAddShoppingListClick() } },
            backgroundColor = colorResource(id = R.color.kis_secondary_dark_grey),
            content = with(fragment) { fabContent }
        )
    }
}
