package com.zalrelio.xtra.contract.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType

/**
 * Navigation interface for XTRA module.
 */
interface XtraNavigator {

    /**
     * Creates navigation directions to XTRA benefits screen.
     * 
     * @param selectedTabIndex The initially selected tab index
     * @param gcn The generic coupon number (nullable)
     * @param selectedCouponType The type of coupon selected
     * @param isComingFromSlider Whether navigating from slider
     * @param shouldShowActivatedBenefits Whether to show activated benefits
     * @param entryPoint The entry point for analytics
     * @param isComingFromGames Whether navigating from games
     * @return NavDirections object for navigation
     */
    fun navigateToXtraBenefits(
        selectedTabIndex: Int,
        gcn: String?,
        selectedCouponType: SelectedCouponType,
        isComingFromSlider: Boolean,
        shouldShowActivatedBenefits: Boolean,
        entryPoint: String,
        isComingFromGames: Boolean
    ): NavDirections

    /**
     * Sets up the navigation graph for XTRA module integration.
     * 
     * @param navController The NavController to set up the graph on
     */
    fun setupNavGraph(navController: NavController)
}
