/*
 * Defines the events for navigating the Xtra screens as one sealed hierarchy, so a `when` over an
 * event can cover every case without an else branch. Setup, tab changes, route updates, code
 * copying and back requests sit at the top level, and the destinations are grouped under
 * NavigateTo.
 */
package com.zalrelio.xtra.presentation.navigation.model

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.xtra.presentation.navigation.XtraEntryPoint

sealed class XtraNavigationEvent {
    /**
     * Only the tab index and entry point are required; the product and coupon ids default to null,
     * both flags to false, and the coupon type to LoyaltyCoupons.
     */
    data class Initialize(
        val selectedTabIndex: Int,
        val entryPoint: XtraEntryPoint,
        val productId: String? = null,
        val couponId: String? = null,
        val shouldShowActivatedBenefits: Boolean = false,
        val isComingFromSlider: Boolean = false,
        val selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons
    ) : XtraNavigationEvent()

    data class ChangeTab(val selectedTabIndex: Int) : XtraNavigationEvent()

    data class RouteChanged(val route: String?) : XtraNavigationEvent()

    data class CopyCode(val code: String?) : XtraNavigationEvent()

    data object RequestBack : XtraNavigationEvent()

    /**
     * A nested sealed class lets code match every destination as one group, apart from the other
     * events.
     */
    sealed class NavigateTo : XtraNavigationEvent() {
        data class CouponDetail(val couponId: String) : NavigateTo()
        data class BrandCouponDetail(val benefitId: String) : NavigateTo()
        data class PartnerCouponDetail(val benefitId: String) : NavigateTo()
        data object Benefits : NavigateTo()
        data class ProductDetail(val productId: String) : NavigateTo()
        data class Marketplace(val directions: MarketplaceDirections?) : NavigateTo()
    }
}
