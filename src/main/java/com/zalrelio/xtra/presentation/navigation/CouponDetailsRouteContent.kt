/*
 * Renders the coupon detail route. It decodes the coupon id and tab index from the back-stack
 * entry and hands them, with back and marketplace callbacks, to XtraCouponDetailsScreen. Back and
 * marketplace actions become XtraNavigationEvent values sent to navigationViewModel, so this class
 * performs no navigation itself.
 */
package com.zalrelio.xtra.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.xtra.presentation.benefits.coupons.detail.XtraCouponDetailsScreen
import com.zalrelio.xtra.presentation.navigation.model.XtraNavigationEvent

class CouponDetailsRouteContent(
    private val navigationViewModel: XtraNavigationViewModel,
    private val marketplaceNavigation: MarketplaceNavigation,
    private val bottomNavigationHandler: BottomNavigation
) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // toRoute rebuilds the typed CouponDetailsRoute from the entry's arguments, so it only
        // fits entries whose destination was registered with that route type.
        val route = backStackEntry.toRoute<CouponDetailsRoute>()
        val couponId = route.couponId
        val selectedTabIndex = route.selectedTabIndex

        // The Int the screen passes on back is ignored and only RequestBack is sent. Keying
        // remember on the view model keeps the lambda stable across recompositions.
        val onBack = remember(navigationViewModel) {
            { _: Int ->
                navigationViewModel.handleEvent(XtraNavigationEvent.RequestBack)
            }
        }
        val onMarketplaceNavigate = remember(navigationViewModel) {
            { directions: MarketplaceDirections ->
                navigationViewModel.handleEvent(XtraNavigationEvent.NavigateTo.Marketplace(directions))
            }
        }
        // Both callbacks discard the string they receive. remember with no key keeps one instance
        // for as long as this call stays in the composition.
        val onMessageReceived = remember { { _: String -> } }
        val onErrorMessage = remember { { _: String -> } }

        XtraCouponDetailsScreen(
            couponId = couponId,
            selectedTabIndex = selectedTabIndex,
            onBack = onBack,
            marketplaceNavigation = marketplaceNavigation,
            marketplaceNavigate = onMarketplaceNavigate,
            onMessageReceived = onMessageReceived,
            onErrorMessage = onErrorMessage,
            bottomNavigationHandler = bottomNavigationHandler
        )
    }
}
