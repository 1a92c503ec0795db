/*
 * Watches the pager's current page and, for each new page, tells the view model and then logs two
 * analytics events with the leaflet and index. The collection suspends until its coroutine is
 * cancelled.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletAnalyticsManager
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectCurrentPage(
    pagerState: PagerState,
    viewModel: LeafletScreenViewModel,
    leafletAnalyticsManager: LeafletAnalyticsManager,
    leaflet: LeafletScreenData?,
) = snapshotFlow {
    // Reading currentPage inside snapshotFlow makes the flow emit once on start and again on each
    // later change, so the first page shown is tracked too.
    pagerState.currentPage
}.distinctUntilChanged()
.collect { page ->
    viewModel.onPageChanged(page)
    leafletAnalyticsManager.trackPageVisit(
        leafletScreenData = leaflet,
        currentPageIndex = page,
        pageName = "Leaflet",
        featureType = LeafletAnalyticsManager.ANALYTICS_LEAFLET_FEATURE_TYPE,
        pageType = LeafletAnalyticsManager.LeafletPageType.LEAFLET_DETAIL.type,
    )
    leafletAnalyticsManager.trackLeafletPageView(page, leaflet)
}
