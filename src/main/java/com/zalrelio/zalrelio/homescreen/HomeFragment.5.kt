package com.zalrelio.zalrelio.homescreen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum
import com.zalrelio.le.couponunlock.ui.CouponUnlockLoginDialogView
import com.zalrelio.ui.toolbar.compose.BaseCollapsingToolbar
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.util.ViewUtilsComposable
import com.zalrelio.util.findNavControllerSafely
import com.zalrelio.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

// This file holds part 5 of 7 of the HomeFragment class. It covers the Compose
// content of the home screen and the scrollable body with its teaser layout.
// Members used here but declared in other parts:
//   @Composable private fun CollectDialogState()
//   @Composable private fun TeaserItems(state: HomeV2State, showStories: Boolean, onTeaserSized: (String, Float) -> Unit)
//   internal val homeViewModel: HomeViewModel
//   private fun showOnTopLegacyNavigation(legacyNavDirection: LegacyNavigationDirections)
//   val xtraFeaturesManager: XtraFeaturesManager
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), KlFragment, IFirebasePerformanceTraceCancel,
    IFirebasePerformanceTrace {

    companion object

    private val headerHeightExpanded: Dp

    private val headerHeightCollapsed: Dp

    @Composable
    internal fun HomeScreenContent(state: HomeV2State) {
        val navController = findNavControllerSafely()
        val isXtraFeaturesEnabled = xtraFeaturesManager.isXtraFeatureEnabled()
        val ctx = LocalContext.current
        // StoriesHeader writes this value. Reading floatValue inside scrollableBody makes the body
        // recompose with the new padding whenever the height changes.
        val storiesHeightPx = remember { mutableFloatStateOf(0f) }
        val onOpenStoreDetail: () -> Unit = { homeViewModel.trackTeaserClick(ReTeaserEnum.HomeToolbar); showOnTopLegacyNavigation(
            LegacyNavigationDirections.StoreDetail
        ) }
        val onOpenLoyaltyHelp: () -> Unit = {
            homeViewModel.trackTeaserClick(ReTeaserEnum.HomeToolbar)
            if (isXtraFeaturesEnabled) {
                // When no nav controller is found, nothing navigates, but the click has already
                // been tracked.
                navController?.safeNavigate(
                    HomeNavGraphDirections.actionHomeFragmentToLoyaltyPointsHistoryScreen(),
                    ctx
                )
            } else {
                showOnTopLegacyNavigation(
                    LegacyNavigationDirections.LoyaltyHelpCenter
                )
            }
        }
        Surface(
            modifier = Modifier
                .background(colorResource(R.color.kis_white))
                .fillMaxSize()
                .testTag("homeFragmentContent")
        ) {
            BaseCollapsingToolbar(
                expandedHeight = headerHeightExpanded,
                collapsedHeight = headerHeightCollapsed,
                topContent = {
                    StoriesHeader(
                        onOpenStoreDetail = onOpenStoreDetail,
                        onOpenLoyaltyHelp = onOpenLoyaltyHelp,
                        isXtraFeaturesEnabled = isXtraFeaturesEnabled,
                        storiesHeightPx = storiesHeightPx
                    )
                },
                bottomContent = {
                    LoyaltyHeader(onOpenLoyaltyHelp, isXtraFeaturesEnabled)
                },
                scrollableBody = {
                    HomeScrollableBody(
                        state,
                        isXtraFeaturesEnabled,
                        storiesHeightPx.floatValue,
                        homeViewModel,
                        loyaltyButtonRenderer
                    )
                }
            )
        }
        CollectDialogState()
        CouponUnlockLoginDialogView(xtraFeaturesEnabled = isXtraFeaturesEnabled)
    }

    @Composable
    internal fun HomeScrollableBody(state: HomeV2State, showStories: Boolean, storiesHeightPx: Float, model: HomeViewModel, renderer: LoyaltyButtonRenderer) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // This is a plain map, not Compose state, so recording a height never triggers
        // recomposition. remember keeps the heights across recompositions.
        val teaserHeightsMap = remember { mutableMapOf<String, Float>() }
        val allTeasersMeasured = remember { mutableStateOf(false) }
        val scrollToTeaser = model.scrollToTeaser.collectAsState()
        val scrollTriggerValue = scrollToTeaser.value
        // Keyed on both the requested teaser and the measured flag, so a scroll request made
        // before every teaser has reported its height runs again once all of them have.
        LaunchedEffect(scrollTriggerValue, allTeasersMeasured.value) {
            scrollToTeaserEffect(
                scrollToTeaser,
                allTeasersMeasured,
                teaserHeightsMap,
                coroutineScope,
                scrollState,
                model
            )
        }
        val density = LocalDensity.current
        val paddingTop: Dp = if (showStories) {
            val storiesHeightDp = with(density) { storiesHeightPx.toDp() }
            // The top padding is half the stories height plus 30dp. For example, 200px at density
            // 2 is 100dp, which gives 50dp + 30dp = 80dp.
            storiesHeightDp / 2 + 30.dp
        } else {
            0.dp
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = with(ViewUtilsComposable) {
                Modifier
                    .setKCardShouldShrinkListener(
                        renderer.shrinkExtendKCardButtonListener,
                        scrollState
                    )
                    .onScrollPast(
                        state.shouldInitPrivaTraRetentionFlow,
                        1800,
                        scrollState
                    ) { model.emitDialogState(DialogState.PrivaTraReminderRetentionDialog) }
            }
                .background(colorResource(id = R.color.kis_white))
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(top = paddingTop, bottom = 112.dp)
                .testTag("homeScrollableColumn")
        ) {
            // Each teaser reports its tag and its measured height in pixels. The scroll effect
            // uses these heights once every teaser is measured.
            TeaserItems(state, showStories) { tag, teaserHeightPx ->
                teaserHeightsMap[tag] = teaserHeightPx
                // Because tags are map keys, a teaser measured again overwrites its entry without
                // raising the count. The flag turns true once the number of distinct tags equals
                // the number of teasers, and nothing here sets it back to false.
                if (teaserHeightsMap.size == state.homeTeaser.size) {
                    allTeasersMeasured.value = true
                }
            }
        }
    }

}
