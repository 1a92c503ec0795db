/*
 * Renders the scrollable home body for the given active teaser. It passes the current stories
 * height, the fragment's view model and the loyalty button renderer.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState

/**
 * Named [Composable] lambda for [HomeFragment.HomeScrollableBody].
 */
internal class HomeScreenScrollableBodyContent(
    private val fragment: HomeFragment,
    private val activeTeaser: HomeV2State,
    private val isXtraEnabled: Boolean,
    private val storiesHeightPx: MutableFloatState
) {
    @Composable
    operator fun invoke() {
        // Reading floatValue during composition makes this body recompose whenever the stored
        // height changes.
        fragment.HomeScrollableBody(
            activeTeaser = activeTeaser,
            isXtraEnabled = isXtraEnabled,
            storiesHeightPx = storiesHeightPx.floatValue,
            homeViewModel = fragment.homeViewModel,
            loyaltyButtonRenderer = fragment.loyaltyButtonRenderer
        )
    }
}
