/*
 * Wraps the screen in the default Material theme and passes the fragment and redesign flag down to
 * the screen content.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

internal class ShoppingListV2OverviewThemeContent(
    private val fragment: ShoppingListV2OverviewFragment,
    private val isRedesign: Boolean,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		MaterialTheme(
            content = ShoppingListV2OverviewScreenContent(fragment, isRedesign),
        )
    }
}
