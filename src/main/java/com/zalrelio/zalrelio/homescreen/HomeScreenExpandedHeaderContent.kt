/*
 * Renders the expanded home header with the scroll offset and view model. It records the stories
 * area height that the header reports into a caller-supplied MutableFloatState.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState

/**
 * Named [Composable] lambda for the expanded [HomeFragment.HomeExpandedHeader].
 */
internal class HomeScreenExpandedHeaderContent(
    private val fragment: HomeFragment,
    private val onOpenStoreDetail: () -> Unit,
    private val onOpenLoyaltyHelp: () -> Unit,
    private val isXtraEnabled: Boolean,
    private val storiesHeightPx: MutableFloatState
) {
    @Composable
    operator fun invoke(offset: Float) {
        fragment.HomeExpandedHeader(
            teaserOffset = offset,
            homeViewModel = fragment.homeViewModel,
            onOpenStoreDetail = onOpenStoreDetail,
            onOpenLoyaltyHelp = onOpenLoyaltyHelp,
            onCoordinatesUpdated = { coordinatesY ->
                if (coordinatesY > 0f) {
                    // Only positive positions are stored, so a report of zero or less keeps the
                    // last measured height. For example, 0f is ignored, while 240f replaces the
                    // stored value.
                    storiesHeightPx.floatValue = coordinatesY
                }
            },
            isXtraEnabled = isXtraEnabled
        )
    }
}
