/*
 * Implements XtraNavigator for the Xtra feature by turning plain arguments into NavDirections for
 * the benefits destination and by installing the Xtra navigation graph on a given NavController.
 */
package com.zalrelio.xtra.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.xtra.R
import com.zalrelio.xtra.contract.navigation.XtraNavigator
import com.zalrelio.xtra.presentation.XtraNavGraphDirections
import javax.inject.Inject

class XtraNavigatorImpl @Inject constructor() : XtraNavigator {

    override fun navigateToXtraBenefits(
        selectedTabIndex: Int,
        gcn: String?,
        selectedCouponType: SelectedCouponType,
        isComingFromSlider: Boolean,
        shouldShowActivatedBenefits: Boolean,
        entryPoint: String,
        isComingFromGames: Boolean
    ): NavDirections {
        // Argument order differs from the parameter list. The entryPoint string is resolved with
        // valueOf, so it must exactly match an XtraEntryPoint name.
        return XtraNavGraphDirections.actionGlobalXtraBenefits(
            selectedTabIndex,
            selectedCouponType,
            gcn,
            isComingFromSlider,
            XtraEntryPoint.valueOf(entryPoint),
            shouldShowActivatedBenefits,
            isComingFromGames
        )
    }

    override fun setupNavGraph(navController: NavController) {
        // Inflates the graph resource and replaces the controller's current graph with it.
        val navGraph = navController.navInflater.inflate(R.navigation.xtra_nav_graph)
        navController.graph = navGraph
    }
}
