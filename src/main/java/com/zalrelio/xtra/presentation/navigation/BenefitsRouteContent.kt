/*
 * Renders the benefits route by turning the constructor's handlers and the shared navigation state
 * into XtraBenefitsScreen parameters. On each composition, Content reads the selected tab and
 * coupon scroll position from navigationState. It builds click and tab-change callbacks that wrap
 * user actions as XtraNavigationEvent values for navigationViewModel.handleEvent. The
 * loyalty-points and positioning callbacks pass through unchanged, so this class forwards events
 * and leaves navigation decisions to the view model.
 */
package com.zalrelio.xtra.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavBackStackEntry
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.xtra.presentation.benefits.main.XtraBenefitsScreen
import com.zalrelio.xtra.presentation.navigation.model.XtraNavigationEvent

class BenefitsRouteContent(
    private val bottomNavigationHandler: BottomNavigation,
    private val marketplaceNavigation: MarketplaceNavigation,
    private val navigationViewModel: XtraNavigationViewModel,
    private val onLoyaltyPointsClick: () -> Unit,
    private val onGloballyPositioned: (LayoutCoordinates) -> Unit,
    private val navigationState: State<XtraNavigationState>
) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Reading .value inside the composable subscribes Content to navigationState, so any new
        // state recomposes it and hands the updated tab index and scroll position to the screen.
        val selectedTabIndex = navigationState.value.selectedTabIndex
        val couponSectionScroll = navigationState.value.couponSectionScroll

        // Keyed on navigationViewModel, remember returns the same lambda across recompositions, so
        // the screen gets stable callbacks and only a different view model rebuilds them. Each
        // callback maps one id to one NavigateTo event; for example, couponId "c1" becomes
        // CouponDetail("c1").
        val onCouponClick = remember(navigationViewModel) {
            { couponId: String ->
                navigationViewModel.handleEvent(XtraNavigationEvent.NavigateTo.CouponDetail(couponId))
            }
        }
        val onBrandCouponClick = remember(navigationViewModel) {
            { benefitId: String ->
                navigationViewModel.handleEvent(XtraNavigationEvent.NavigateTo.BrandCouponDetail(benefitId))
            }
        }
        val onPartnerCouponClick = remember(navigationViewModel) {
            { benefitId: String ->
                navigationViewModel.handleEvent(XtraNavigationEvent.NavigateTo.PartnerCouponDetail(benefitId))
            }
        }
        val onProductClick = remember(navigationViewModel) {
            { productId: String ->
                navigationViewModel.handleEvent(XtraNavigationEvent.NavigateTo.ProductDetail(productId))
            }
        }
        // The new index is not stored here, so selectedTabIndex above only changes once
        // navigationState itself changes.
        val onTabChange = remember(navigationViewModel) {
            { index: Int ->
                navigationViewModel.handleEvent(XtraNavigationEvent.ChangeTab(index))
            }
        }

        // onGloballyPositioned is passed as onFilterBarPositioned, so the caller receives whatever
        // LayoutCoordinates the screen reports through that parameter.
        XtraBenefitsScreen(
            bottomNavigationHandler = bottomNavigationHandler,
            marketplaceNavigation = marketplaceNavigation,
            onCouponClick = onCouponClick,
            onBrandCouponClick = onBrandCouponClick,
            onPartnerCouponClick = onPartnerCouponClick,
            onProductClick = onProductClick,
            onLoyaltyPointsClick = onLoyaltyPointsClick,
            selectedTabIndex = selectedTabIndex,
            couponSectionScroll = couponSectionScroll,
            onTabChange = onTabChange,
            onFilterBarPositioned = onGloballyPositioned
        )
    }
}
