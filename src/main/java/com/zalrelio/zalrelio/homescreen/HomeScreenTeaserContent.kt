/*
 * Renders the fragment's home screen content for the teaser state fixed when this wrapper was
 * constructed.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.Composable

/**
 * [Composable] wrapper for [HomeFragment.HomeScreenContent].
 */
internal class HomeScreenTeaserContent(
    private val fragment: HomeFragment,
    private val activeTeaser: HomeV2State
) {
    @Composable
    operator fun invoke() {
        fragment.HomeScreenContent(activeTeaser)
    }
}
