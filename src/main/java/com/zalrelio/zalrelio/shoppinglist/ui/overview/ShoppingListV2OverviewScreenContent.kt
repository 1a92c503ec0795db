/*
 * Lays out the overview screen as a Material scaffold, with a floating action button and the
 * scaffold body both built from the same fragment and redesign flag.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal class ShoppingListV2OverviewScreenContent(
    private val fragment: ShoppingListV2OverviewFragment,
    private val isRedesign: Boolean,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Scaffold(
            floatingActionButton = ShoppingListV2OverviewFloatingActionButton(isRedesign, fragment),
            content = ShoppingListV2OverviewScaffoldContent(fragment, isRedesign),
        )
    }
}
