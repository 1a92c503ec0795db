/*
 * Shows the brand coupon detail screen for the benefit id and selected tab index read from the
 * typed route in the back stack entry. The screen's back action goes to the navigation view model
 * as RequestBack.
 */
package com.zalrelio.xtra.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.XtraBrandCouponDetailScreen
import com.zalrelio.xtra.presentation.navigation.model.XtraNavigationEvent

internal class BrandCouponDetailDestination(
    private val navigationViewModel: XtraNavigationViewModel,
    private val bottomNavigationHandler: BottomNavigation
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // toRoute can decode these arguments only when the entry belongs to a destination
        // registered with the BrandCouponDetailsRoute type.
        val routeArgs = backStackEntry.toRoute<BrandCouponDetailsRoute>()

        XtraBrandCouponDetailScreen(
            benefitId = routeArgs.benefitId,
            selectedTabIndex = routeArgs.selectedTabIndex,
            onBack = {
                navigationViewModel.handleEvent(XtraNavigationEvent.RequestBack)
            },
            onMessage = { message ->
            },
            bottomNavigation = bottomNavigationHandler,
        )
    }
}
