/*
 * Supplies a fixed 4 dp gap between items in the overview's lazy lists.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets it fill lazy list item slots directly.
 */
internal val shoppingListV2ItemSpacer: @Composable (LazyItemScope.() -> Unit) =  {
    Spacer(Modifier.size(4.dp))
}
