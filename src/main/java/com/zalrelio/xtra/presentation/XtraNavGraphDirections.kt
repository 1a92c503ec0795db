/*
 * Builds NavDirections for the two global actions that open the Xtra benefits screen and the
 * coupon-details screen. Each one pairs an action ID with an argument Bundle made by the matching
 * Args class's toBundle.
 */
package com.zalrelio.xtra.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.benefits.coupons.detail.XtraCouponDetailsFragmentArgs
import com.zalrelio.xtra.presentation.benefits.main.XtraBenefitsFragmentArgs
import com.zalrelio.xtra.presentation.navigation.XtraEntryPoint

object XtraNavGraphDirections {

    /**
     * Every parameter has a default, so callers pass only what differs. With no arguments, it
     * opens tab 0 with loyalty coupons, no gcn, both "coming from" flags false, and
     * INTERNAL_NAVIGATION as the entry point.
     */
    fun actionGlobalXtraBenefits(
        selectedTabIndex: Int = 0,
        selectedCouponType: SelectedCouponType = SelectedCouponType.LoyaltyCoupons,
        gcn: String? = null,
        isComingFromSlider: Boolean = false,
        entryPoint: XtraEntryPoint = XtraEntryPoint.INTERNAL_NAVIGATION,
        shouldShowActivatedBenefits: Boolean = false,
        isComingFromGames: Boolean = false
    ): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_global_xtraBenefits

            // The benefits screen's arguments, under the keys XtraBenefitsFragmentArgs reads.
            override val arguments: Bundle = XtraBenefitsFragmentArgs(
                selectedTabIndex, selectedCouponType, gcn, isComingFromSlider, entryPoint,
                shouldShowActivatedBenefits, isComingFromGames
            ).toBundle()
        }

    fun actionGlobalXtraCouponDetails(couponId: String): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_global_xtraCouponDetails

            // The coupon ID is the only argument. The Bundle is built once, when the directions
            // object is created.
            override val arguments: Bundle = XtraCouponDetailsFragmentArgs(couponId).toBundle()
        }
}
