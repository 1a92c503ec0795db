package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that position.
class ActivatedBenefitsCouponSpan<T>(private val span: LazyGridItemSpanScope.(T) -> GridItemSpan, private val items: List<T>): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The span lambda runs with the grid's span scope as receiver, so it can read values such as
     * maxLineSpan while deciding the width of the item at this index.
     */
    override operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = scope.span(items[index])

}
