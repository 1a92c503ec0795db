/*
 * Listens to back-stack entries and reports the current destination to navigationViewModel as a
 * RouteChanged event carrying a route string.
 */
package com.zalrelio.xtra.presentation.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import com.zalrelio.xtra.presentation.navigation.model.XtraNavigationEvent
import kotlinx.coroutines.flow.FlowCollector

class NavigationRouteCollector(
    private val navigationViewModel: XtraNavigationViewModel
) : FlowCollector<NavBackStackEntry> {

    override suspend fun emit(entry: NavBackStackEntry) {
        val destination = entry.destination
        // The first matching route type wins. The strings are templates with placeholders, not
        // filled values, so a coupon entry with any id yields
        // "coupon_details/{couponId}/{selectedTabIndex}". An unmatched destination gives null, and
        // that null is still sent.
        val route = when {
            destination.hasRoute<BenefitsRoute>() -> "xtra_benefits"
            destination.hasRoute<CouponDetailsRoute>() -> "coupon_details/{couponId}/{selectedTabIndex}"
            destination.hasRoute<ProductDetailsRoute>() -> "product_details/{productId}/{selectedTabIndex}"
            destination.hasRoute<BrandCouponDetailsRoute>() -> "brand_coupon_details/{benefitId}/{selectedTabIndex}"
            destination.hasRoute<PartnerCouponDetailsRoute>() -> "partner_coupon_details/{benefitId}/{selectedTabIndex}"
            destination.hasRoute<ActivatedBenefitsRoute>() -> "activated_benefits"
            else -> null
        }
        navigationViewModel.handleEvent(XtraNavigationEvent.RouteChanged(route))
    }
}
