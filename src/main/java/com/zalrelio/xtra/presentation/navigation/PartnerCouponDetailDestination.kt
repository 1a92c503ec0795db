/*
 * Shows the partner coupon detail screen for the benefit id and tab index decoded from the entry's
 * typed route. Back requests and copy-code actions both reach the navigation view model as events,
 * and that view model decides how to handle them.
 */
package com.zalrelio.xtra.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.XtraPartnerCouponDetailScreen
import com.zalrelio.xtra.presentation.navigation.model.XtraNavigationEvent

internal class PartnerCouponDetailDestination(
    private val navigationViewModel: XtraNavigationViewModel,
    private val bottomNavigationHandler: BottomNavigation,
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Decoding works only when this entry belongs to a destination registered with the
        // PartnerCouponDetailsRoute type.
        val routeArgs = backStackEntry.toRoute<PartnerCouponDetailsRoute>()

        XtraPartnerCouponDetailScreen(
            benefitId = routeArgs.benefitId,
            selectedTabIndex = routeArgs.selectedTabIndex,
            onBack = {
                navigationViewModel.handleEvent(XtraNavigationEvent.RequestBack)
            },
            onUrlClick = { url ->
            },
            onMessage = { message ->
            },
            onCopyCode = { code ->
                navigationViewModel.handleEvent(XtraNavigationEvent.CopyCode(code))
            },
            bottomNavigation = bottomNavigationHandler,
        )
    }
}
