/*
 * Animates the pager to the selected page and skips the animation when the pager already shows
 * that page.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToSelectedPage(
    pagerState: PagerState,
    selectedPageIndex: Int,
) {
    if (pagerState.currentPage != selectedPageIndex) {
        pagerState.animateScrollToPage(selectedPageIndex)
    }
}
