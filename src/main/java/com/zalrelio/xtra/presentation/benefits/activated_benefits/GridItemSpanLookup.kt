package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that index.
class GridItemSpanLookup(
    private val span: ((LazyGridItemSpanScope, Any?) -> GridItemSpan),
    private val items: List<Any?>,
) : ((LazyGridItemSpanScope, Int) -> GridItemSpan) {
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // Items must be the same list, in the same order, that the grid renders, or spans shift.
        return span(lazyGridItemSpanScope, items[index])
    }
}
