/*
 * Stores a lazy list's scroll position on the fragment once scrolling pauses; it suspends until
 * its coroutine is cancelled, so it must run in its own launch.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun observeScrollPosition(
    lazyListState: LazyListState,
    fragment: CouponsFragment
) {
    // Any change to index or offset emits a new pair, and debounce passes only the last one after
    // 250 ms without changes.
    snapshotFlow {
        lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset
    }
        .debounce(250)
        .collectLatest { pair ->
            saveScrollPosition(fragment, pair)
        }
}
