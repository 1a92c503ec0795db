package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that index.
class GridItemSpanProvider(
    private val span: ((LazyGridItemSpanScope, Any?) -> GridItemSpan),
    private val items: List<Any?>,
) : ((LazyGridItemSpanScope, Int) -> GridItemSpan) {
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // Reads items by index, so the list must match the grid's item count and order.
        return span(lazyGridItemSpanScope, items[index])
    }
}
