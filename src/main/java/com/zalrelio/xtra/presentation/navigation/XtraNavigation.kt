/*
 * Hosts the Xtra screens in a NavHost whose start destination comes from one shared Hilt view
 * model, and sends the caller's entry arguments to that view model as an Initialize event. Control
 * runs in a loop: back stack changes and screens send events to the view model, the view model
 * puts a navigationAction in its state, and an effect carries it out on the nav controller, bottom
 * navigation, marketplace or copy callback, then clears it. Scroll deltas from child screens pass
 * through a hysteresis filter before they shrink or extend the K-Card button.
 */
package com.zalrelio.xtra.presentation.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigationSource
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.xtra.presentation.navigation.model.XtraNavigationEvent
import com.zalrelio.xtra.presentation.util.HysteresisResult
import com.zalrelio.xtra.presentation.util.LocalXtraFabEvents
import com.zalrelio.xtra.presentation.util.ScrollHysteresis

/**
 * Main navigation composable for the Xtra module.
 *
 * Features:
 * - Single ViewModel: Created at this level and shared across all screens
 * - Type-safe navigation: Using compile-time safe routes
 * - State management: Handles UI state and navigation actions
 *
 * Components:
 * - Navigation graph: Type-safe routes
 * - State-driven navigation: Reacts to ViewModel state changes
 */
@Composable
fun XtraNavigation(
    navController: NavHostController,
    bottomNavigationHandler: BottomNavigation,
    marketplaceNavigation: MarketplaceNavigation,
    modifier: Modifier = Modifier,
    onCopyCode: (String) -> Unit,
    selectedTabIndex: Int = 0,
    couponId: String? = null,
    productId: String? = null,
    isComingFromSlider: Boolean = false,
    selectedCouponType: SelectedCouponType? = SelectedCouponType.LoyaltyCoupons,
    entryPoint: XtraEntryPoint? = XtraEntryPoint.INTERNAL_NAVIGATION,
    onLoyaltyPointsClick: () -> Unit,
    listener: LoyaltyButtonRenderer.ShrinkExtendKCardButtonListener? = null,
    onButtonVisibilityChange: (Boolean) -> Unit = {},
    shouldShowActivatedBenefits: Boolean = false,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
) {
    // Resolved once at this level, and this same instance is passed to every destination below, so
    // all screens read and write one state.
    val viewModel: XtraNavigationViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    // remember keeps one filter across recompositions, so scroll deltas accumulated toward the
    // threshold of 20 are not lost when state changes.
    val scrollHysteresis = remember { ScrollHysteresis(threshold = 20) }

    // Only these four keys restart the effect, so a change to selectedTabIndex, isComingFromSlider
    // or selectedCouponType alone does not send a new Initialize; those values are read from the
    // composition that launched the effect.
    LaunchedEffect(entryPoint, productId, couponId, shouldShowActivatedBenefits) {
        viewModel.handleEvent(
            XtraNavigationEvent.Initialize(
                selectedTabIndex = selectedTabIndex,
                entryPoint = entryPoint,
                productId = productId,
                couponId = couponId,
                shouldShowActivatedBenefits = shouldShowActivatedBenefits,
                isComingFromSlider = isComingFromSlider,
                selectedCouponType = selectedCouponType
            )
        )
    }

    // Runs on first composition as well as on each change, so the caller also learns the initial
    // visibility.
    LaunchedEffect(state.shouldShowButton) {
        onButtonVisibilityChange(state.shouldShowButton)
    }

    // The effect also restarts when the flag turns false but does nothing then; a flag that stays
    // true does not reset the filter a second time.
    LaunchedEffect(state.shouldResetScroll) {
        if (state.shouldResetScroll) {
            scrollHysteresis.reset()
        }
    }

    // Runs for as long as this navController stays the same, reporting each new back stack entry's
    // route, which can be null, so the view model can track the visible screen.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow
            .collect { entry ->
                viewModel.handleEvent(
                    XtraNavigationEvent.NavigationDestinationChanged(
                        route = entry.destination.route
                    )
                )
            }
    }

    // Every handled branch calls clearNavigationAction, which returns the key to null; without
    // that, a later action equal to the current one would not change the key and would never run.
    LaunchedEffect(state.navigationAction) {
        when (val action = state.navigationAction) {
            is NavigationAction.PopBackStack -> {
                navController.popBackStack()
                viewModel.clearNavigationAction()
            }
            is NavigationAction.ExitToHome -> {
                // Leaves the Xtra module first, then switches the bottom navigation to home.
                bottomNavigationHandler.exitXtraModule()
                bottomNavigationHandler.goToHome()
                viewModel.clearNavigationAction()
            }
            is NavigationAction.NavigateToRoute -> {
                navController.navigate(action.route)
                viewModel.clearNavigationAction()
            }
            is NavigationAction.ShowMarketplaceDialog -> {
                // Only the proceed callback acts: it opens the marketplace with the action's
                // directions and sets the back-to-coupons flag, while personalization and cancel
                // do nothing. The action is cleared right after the dialog is requested, not after
                // the user answers.
                marketplaceNavigation.navigateToMarketplaceConsentDialog(
                    gotToMarketplace = {
                        bottomNavigationHandler.goToMarketplace(
                            action.directions,
                            MarketplaceEntryPoint.XtraBenefits
                        )
                        bottomNavigationHandler.setBackToCoupons(true)
                    },
                    callbackPersonalization = { },
                    callbackCancelled = { },
                    MarketplaceNavigationSource.XTRA_BENEFITS
                )
                viewModel.clearNavigationAction()
            }
            is NavigationAction.NavigateToBenefitsWithReset -> {
                // Pops any existing Benefits entry and everything above it, then pushes a fresh
                // one with no saved state; for example, Benefits > CouponDetails becomes a single
                // new Benefits.
                navController.navigate(BenefitsRoute) {
                    popUpTo(BenefitsRoute) { inclusive = true }
                    launchSingleTop = true
                    restoreState = false
                }
                bottomNavigationHandler.showBottomNavView()
                viewModel.clearNavigationAction()
            }
            is NavigationAction.CopyCode -> {
                onCopyCode(action.code)
                viewModel.clearNavigationAction()
            }
            null -> Unit
        }
    }

    // Scroll deltas reported by child screens collapse or expand the K-Card button.
    CompositionLocalProvider(
        LocalXtraFabEvents provides { totalDelta ->
            when (scrollHysteresis.feed(totalDelta)) {
                // Collapse and Expand differ only in the sign of the second argument; if no
                // listener was given, both do nothing.
                HysteresisResult.Collapse -> listener?.onShrinkExtendKCardButton(
                    0,
                    20,
                    -1,
                    -1
                )
                HysteresisResult.Expand -> listener?.onShrinkExtendKCardButton(
                    0,
                    -20,
                    -1,
                    -1
                )
                HysteresisResult.None -> Unit
            }
        }
    ) {
        val startDest = state.startDestination
        // While the view model has not chosen a start destination, an empty full-size box holds
        // the space and no NavHost is built.
        if (startDest == null) {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) { }
        } else {
            NavHost(
                navController = navController,
                startDestination = startDest,
                modifier = modifier
            ) {
                // Benefits is the only destination that also gets the collected state, the loyalty
                // points callback and the layout callback.
                composable<BenefitsRoute> {
                    BenefitsDestination(
                        bottomNavigationHandler = bottomNavigationHandler,
                        marketplaceNavigation = marketplaceNavigation,
                        viewModel = viewModel,
                        onLoyaltyPointsClick = onLoyaltyPointsClick,
                        onGloballyPositioned = onGloballyPositioned,
                        state = state
                    )
                }
                // Each details destination gets the shared view model and bottom navigation
                // handler; coupon details also gets marketplace navigation.
                composable<CouponDetailsRoute> {
                    CouponDetailsDestination(
                        viewModel = viewModel,
                        marketplaceNavigation = marketplaceNavigation,
                        bottomNavigationHandler = bottomNavigationHandler
                    )
                }
                composable<ProductDetailsRoute> {
                    ProductDetailsDestination(
                        viewModel = viewModel,
                        bottomNavigationHandler = bottomNavigationHandler
                    )
                }
                composable<BrandCouponDetailsRoute> {
                    BrandCouponDetailsDestination(
                        viewModel = viewModel,
                        bottomNavigationHandler = bottomNavigationHandler
                    )
                }
                composable<PartnerCouponDetailsRoute> {
                    PartnerCouponDetailsDestination(
                        viewModel = viewModel,
                        bottomNavigationHandler = bottomNavigationHandler
                    )
                }
                // The route used when Initialize asks to show activated benefits is decided in the
                // view model, not here.
                composable<ActivatedBenefitsRoute> {
                    ActivatedBenefitsDestination(
                        viewModel = viewModel,
                        bottomNavigationHandler = bottomNavigationHandler
                    )
                }
            }
        }
    }
}
