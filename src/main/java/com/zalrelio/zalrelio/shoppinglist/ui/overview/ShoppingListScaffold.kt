/*
 * Lays out the overview in a Material Scaffold, with ShoppingListFab in the floating-action-button
 * slot and the scaffold's inner padding passed on to ShoppingListScaffoldContent.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal class ShoppingListScaffold(
    private val fragment: ShoppingListV2OverviewFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Scaffold(floatingActionButton = {
            ShoppingListFab(fragment)()
        }) { innerPadding ->
            ShoppingListScaffoldContent(fragment)(innerPadding)
        }
    }
}
