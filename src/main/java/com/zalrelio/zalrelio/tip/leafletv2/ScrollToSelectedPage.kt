package com.zalrelio.zalrelio.tip.leafletv2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

suspend fun scrollToSelectedPage(
    pagerState: PagerState,
    selectedPageIndex: State<Int>,
) {
    // Animating only when the pages differ avoids starting a scroll that has nowhere to go.
    if (pagerState.currentPage != selectedPageIndex.value) {
        pagerState.animateScrollToPage(selectedPageIndex.value)
    }
}
