/*
 * Mirrors the list's scroll position into the fragment's couponPositionKeeper, writing the first
 * visible index and its pixel offset only after scrolling pauses.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
suspend fun syncCouponPosition(
    lazyListState: LazyListState,
    fragment: CouponsFragment
) {
    // Pairing both values gives one emission when either changes, and debounce(250) drops any pair
    // replaced within 250 ms, so only the resting position is stored.
    snapshotFlow {
        lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset
    }.debounce(250).collectLatest { (index, offset) ->
        fragment.couponPositionKeeper.position = index
        fragment.couponPositionKeeper.offset = offset
    }
}
