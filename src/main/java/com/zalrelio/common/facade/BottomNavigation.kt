/*
 * Contract for the screen that hosts the bottom navigation bar. It shows or hides the bar,
 * switches to each module with optional arguments, and reports which module is selected. activeTab
 * exposes the current tab as a StateFlow, so collectors see every tab change.
 */
package com.zalrelio.common.facade

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.profile.ProfileDirections
import kotlinx.coroutines.flow.StateFlow

interface BottomNavigation {

    var backToCoupons: Boolean

    fun hideBottomNavView()

    fun showBottomNavView()

    /**
     * Unlike goToProfile, directions has no default here, so callers must pass null explicitly
     * when they have none.
     */
    fun goToMarketplace(directions: MarketplaceDirections?, entryPoint: MarketplaceEntryPoint)

    fun goToProfile(directions: ProfileDirections? = null)

    fun goToHome()

    /**
     * Overload that passes a Bundle of arguments to the home destination.
     */
    fun goToHome(args: Bundle)

    fun goToRecipes()

    fun goToOffersByCategory(categoryId: String)

    /**
     * With no arguments this opens Stationary coupons with no gcn, with shouldGoBackToHome off and
     * the entry point OTHER.
     */
    fun goToCoupons(couponType: CouponType? = CouponType.Stationary, gcn: String? = null, shouldGoBackToHome: Boolean = false, entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER)

    fun goToXtra(
        xtraBenefitsPrizeEnum: XtraBenefitsPrizeEnum? = XtraBenefitsPrizeEnum.Coupon,
        gcn: String? = null,
        couponType: CouponType? = CouponType.Stationary,
        shouldShowBottomNavBar: Boolean = true,
        isComingFromSlider: Boolean = false,
        shouldShowActivatedBenefits: Boolean = false,
        isComingFromGames: Boolean = false
    )

    fun goToOfferRootStart()

    fun goToPrivaTraRootStart()

    fun isCouponsModuleSelected():Boolean

    fun isMarketplaceModuleSelected(): Boolean

    fun selectedModuleWithoutKCardButton(): Boolean

    fun isBottomBarVisible(): Boolean

    fun goToOfferAlarm()

    fun exitXtraModule()

    fun setHomeToBeRenewed()

    fun getChildFragmentManager(): FragmentManager?

    val activeTab: StateFlow<BottomNavigationTab>
}
