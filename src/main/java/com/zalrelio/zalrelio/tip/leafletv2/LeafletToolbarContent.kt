/*
 * Builds the leaflet toolbar, which shows the page position, slides in and out with its enclosing
 * animated visibility, and offers share and overview buttons. The formatted title is written into
 * a holder shared with the page content. Both buttons pass the click to the view model first and
 * then log analytics with the selected page index.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import com.zalrelio.common.model.tip.LeafletPageData
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletAnalyticsManager
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import kotlin.jvm.internal.Ref

internal class LeafletToolbarContent(
    private val title: Ref.ObjectRef<String>,
    private val pages: List<LeafletPageData>,
    private val onBack: () -> Unit,
    private val selectedPageIndex: State<Int>,
    private val viewModel: LeafletScreenViewModel,
    private val leafletAnalyticsManager: LeafletAnalyticsManager,
    private val leaflet: LeafletScreenData?,
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // The string gets a 1-based page number and the page count, so index 0 of 12 pages gives
        // the arguments 1 and 12. The holder is not snapshot state, so writing it does not by
        // itself recompose anything that reads it.
        title.element = (stringResource(
            R.string.native_leaflet_title, selectedPageIndex.value + 1, pages.size
        ))
        ComposableToolbar(
            toolbarData = ComposableToolbarData(toolbarText = title.element),
            modifier = with(scope) {
                Modifier
                    .animateEnterExit(
                        enter = slideInVertically(),
                        exit = slideOutVertically(),
                    )
            }
                .semantics { isTraversalGroup = true },
            onBackClick = onBack,
        ) {
            IconButton(
                modifier = Modifier.testTag("leaflet_share_right_Icon"),
                onClick = {
                    viewModel.onShare()
                    leafletAnalyticsManager.trackClickedOnShare(leaflet, selectedPageIndex.value)
                    leafletAnalyticsManager.trackClickShareButtonLeaflet()
                },
                content = ComposableSingletonsLeafletScreenKt.lambda1,
            )
            IconButton(
                modifier = Modifier.testTag("leaflet_overview_right_Icon"),
                onClick = {
                    viewModel.onSortByCategory()
                    leafletAnalyticsManager.trackClickedOnThumbnail(leaflet, selectedPageIndex.value)
                    leafletAnalyticsManager.trackClickOnPagesLeaflet()

                },
                content = ComposableSingletonsLeafletScreenKt.lambda2,
            )
        }
    }
}
