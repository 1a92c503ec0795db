package com.zalrelio.zalrelio.homescreen

import androidx.compose.foundation.ScrollState

/**
 * Scrolls the home screen to [y] and notifies the ViewModel.
 */
internal class ScrollToTeaserAction(
    private val scroll: ScrollState,
    private val y: Float,
    private val homeViewModel: HomeViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The offset is truncated, e.g. 412.9f scrolls to 412; the view model is notified only
        // after the animation completes.
        scroll.animateScrollTo(y.toInt())
        homeViewModel.onDeepLinkScrolled()
    }
}
