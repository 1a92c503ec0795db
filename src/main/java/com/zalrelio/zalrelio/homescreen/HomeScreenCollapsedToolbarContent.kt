/*
 * Renders the collapsed home header from the fragment view model's toolbar data. It forwards the
 * loyalty-help callback and Xtra flag fixed at construction, and passes the header's layout
 * position to the fragment's coach-mark handler.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.zalrelio.zalrelio.homescreen.toolbar.HomeHeaderCollapsedState

/**
 * Named [Composable] lambda for the collapsed [HomeHeaderCollapsedState].
 */
internal class HomeScreenCollapsedToolbarContent(
    private val fragment: HomeFragment,
    private val onOpenLoyaltyHelp: () -> Unit,
    private val isXtraEnabled: Boolean
) {
    @Composable
    operator fun invoke(offset: Float) {
        // Collecting as state makes the header recompose whenever the toolbar data changes.
        val customerToolbarData by fragment.homeViewModel.customerToolbarData
            .collectAsState()

        HomeHeaderCollapsedState(
            data = customerToolbarData,
            onOpenLoyaltyHelp = onOpenLoyaltyHelp,
            onGloballyPositioned = { fragment.handleAddCratePointsCoachMark(it) },
            isXtraEnabled = isXtraEnabled
        )
    }
}
