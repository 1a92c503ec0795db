/*
 * Wraps the fragment's SharedShoppingListInfo composable as a callable that takes a LazyItemScope,
 * so it can fill a lazy-list item slot.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class ListScreenV2SharedInfo(
    private val fragment: ShoppingListV2OverviewFragment
) {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(item: LazyItemScope) {
        fragment.SharedShoppingListInfo()
    }
}
