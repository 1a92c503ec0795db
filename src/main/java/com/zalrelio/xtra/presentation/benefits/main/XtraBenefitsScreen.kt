/*
 * Shows the benefits area as a header with loyalty points, a tab row and one of three tab bodies,
 * all inside a scaffold. The parent owns the selected tab index, which it passes in and is told
 * about through onTabChanged; each index change is also sent to the view model, whose state
 * supplies the points. The list and grid scroll states are created here, so they outlive tab
 * switches, are reset when the index changes and decide whether the tab row shows as expanded.
 */
package com.zalrelio.xtra.presentation.benefits.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.xtra.presentation.benefits.coupons.XtraCouponsTab
import com.zalrelio.xtra.presentation.benefits.more_benefits.XtraMoreBenefitsTab
import com.zalrelio.xtra.presentation.benefits.products.XtraProductTab
import com.zalrelio.xtra.presentation.benefits.main.model.XtraBenefitsEvent
import com.zalrelio.xtra.presentation.navigation.model.CouponSectionScroll

@Composable
fun XtraBenefitsScreen(
    bottomNavigationHandler: BottomNavigation,
    marketplaceNavigation: MarketplaceNavigation,
    onNavigateToCouponDetail: (String) -> Unit = {},
    onNavigateToBrandCouponDetail: (String) -> Unit = {},
    onNavigateToPartnerCouponDetail: (String) -> Unit = {},
    onNavigateToProductDetail: (String) -> Unit = {},
    onLoyaltyPointsClick: () -> Unit = {},
    selectedTabIndex: Int = 0,
    couponSectionScroll: CouponSectionScroll? = null,
    onTabChanged: (Int) -> Unit = {},
    onGloballyPositioned: (coordinates: LayoutCoordinates) -> Unit,
) {
    // Hilt supplies the view model scoped to the nearest ViewModelStoreOwner, so it lasts across
    // recompositions of this screen.
    val viewModel: XtraBenefitsViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    // Tabs 0 and 2 both get this one list state, so a scroll offset left by one tab would carry
    // into the other without the reset below.
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()


    // Starts equal to the first index, so the first run of the effect sends the event but does not
    // scroll.
    val previousTabIndex = remember { mutableStateOf(selectedTabIndex) }
    // Runs on first composition and again each time the parent passes a different index; it
    // cancels and restarts if the index changes mid-scroll.
    LaunchedEffect(key1 = selectedTabIndex) {
        viewModel.handleEvent(XtraBenefitsEvent.TabSelected(selectedTabIndex))
        if (previousTabIndex.value != selectedTabIndex) {
            // Reset scroll position when tab changes
            listState.scrollToItem(0) // Reset vertical scroll
            gridState.scrollToItem(0) // Reset vertical scroll
        }
        // Updated only after the reset, so the next run compares against the tab that was just
        // shown.
        previousTabIndex.value = selectedTabIndex
    }

    // True only when the active tab's scroller is at its very top; for example, list item 0 with
    // offset 12 gives false. Tab 1 is judged by the grid, every other index by the list. The tab
    // is read from view model state, not from the parameter.
    val isExpanded by remember {
        derivedStateOf {
            if (state.selectedTabIndex == 1) {
                gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0
            } else {
                listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
            }
        }
    }
    BackHandler(false) {
        bottomNavigationHandler.exitXtraModule()
        bottomNavigationHandler.goToHome()
    }
    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        Scaffold(
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    XtraBenefitsHeader(state.points, onLoyaltyPointsClick)
                    // Kept as one lambda instance until onTabChanged or the view model change, so
                    // XtraBenefitsTab does not see a new callback on every recomposition.
                    val onTabSelected: (Int) -> Unit = remember(onTabChanged, viewModel) {
                        { index ->
                            onTabChanged(index)
                            viewModel.handleEvent(XtraBenefitsEvent.TabSelected(index))
                        }
                    }

                    XtraBenefitsTab(
                        selectedTabIndex = selectedTabIndex,
                        onTabSelected = onTabSelected,
                        isExpandedState = isExpanded,
                    )
                }
            },
        ) { innerPadding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                // Content follows the parameter rather than view model state, and any index other
                // than 0, 1 or 2 shows an empty body.
                when (selectedTabIndex) {
                    0 -> {
                        // The marketplace scroll request is false whenever no couponSectionScroll
                        // is given.
                        XtraCouponsTab(
                            bottomNavigationHandler,
                            onNavigateToCouponDetail,
                            marketplaceNavigation,
                            state = listState,
                            shouldScrollToMarketPlace = couponSectionScroll != null &&
                                    couponSectionScroll.shouldScrollToMarketPlace
                        )
                    }

                    1 -> {
                        // Only the product tab receives onGloballyPositioned, and it scrolls with
                        // the grid state rather than the list.
                        XtraProductTab(
                            onNavigateToProductDetail,
                            onGloballyPositioned,
                            state = gridState,
                        )
                    }

                    2 -> {
                        // Uses the shared list state; the partner-benefits scroll request is false
                        // when couponSectionScroll is null.
                        XtraMoreBenefitsTab(
                            onNavigateToBrandCouponDetail,
                            onNavigateToPartnerCouponDetail,
                            state = listState,
                            shouldScrollToPartnerBenefits = couponSectionScroll != null &&
                                    couponSectionScroll.shouldScrollToPartnerBenefits

                        )
                    }
                }
            }
        }
    }

}

@Preview(showBackground = true)
@Composable
fun XtraBenefitsScreenPreview() {
    MaterialTheme {
    }
}
