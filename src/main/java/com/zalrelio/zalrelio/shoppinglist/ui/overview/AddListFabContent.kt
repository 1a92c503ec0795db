/*
 * Shows the floating add-list button on the overview screen only while the redesign flag is off,
 * and forwards each click to the fragment's view model.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.zalrelio.zalrelio.R

internal class AddListFabContent(
    private val isRedesign: Boolean,
    private val fragment: ShoppingListV2OverviewFragment
) {

    @Composable
    operator fun invoke() {
        // With the redesign on, nothing is emitted here at all.
        if (!isRedesign) {
            FloatingActionButton(
                onClick = { fragment.viewModel.onAddShoppingListClick() },
                backgroundColor = colorResource(R.color.kis_secondary_dark_grey)
            ) { shoppingListV2AddIcon() }
        }
    }
}
