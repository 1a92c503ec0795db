/*
 * Renders the activated-benefits screen for one navigation entry and turns each of its user
 * actions into an XtraNavigationEvent sent to the shared navigation view model. Back presses from
 * the system and from the screen both become the same RequestBack event. Each item click carries
 * its id into the matching NavigateTo event.
 */
package com.zalrelio.xtra.presentation.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.xtra.presentation.benefits.activated_benefits.XtraActivatedBenefitsScreen
import com.zalrelio.xtra.presentation.navigation.model.XtraNavigationEvent

internal class ActivatedBenefitsDestination(
    private val navigationViewModel: XtraNavigationViewModel,
    private val bottomNavigationHandler: BottomNavigation
) {
    @Composable
    fun AnimatedContentScope.invoke(navBackStackEntry: NavBackStackEntry) {
        val onNavigateToBenefits: () -> Unit = {
            navigationViewModel.handleEvent(XtraNavigationEvent.NavigateTo.Benefits)
        }
        // This one lambda goes to both BackHandler and the screen, so the system back gesture and
        // the screen's own back button send an identical RequestBack event.
        val onBack: () -> Unit = {
            navigationViewModel.handleEvent(XtraNavigationEvent.RequestBack)
        }

        // While this composable is in composition, system back is intercepted here and sent to the
        // view model.
        BackHandler(onBack = onBack)

        XtraActivatedBenefitsScreen(
            backStackEntry = navBackStackEntry,
            bottomNavigation = bottomNavigationHandler,
            onBack = onBack,
            onNavigateToBenefits = onNavigateToBenefits,
            onCouponClick = { couponId ->
                navigationViewModel.handleEvent(
                    XtraNavigationEvent.NavigateTo.CouponDetail(
                        couponId
                    )
                )
            },
            onProductClick = { productId ->
                navigationViewModel.handleEvent(
                    XtraNavigationEvent.NavigateTo.ProductDetail(
                        productId
                    )
                )
            },
            onBrandCouponClick = { benefitId ->
                navigationViewModel.handleEvent(XtraNavigationEvent.NavigateTo.BrandCouponDetail(
                    benefitId
                ))
            },
        )
    }
}
