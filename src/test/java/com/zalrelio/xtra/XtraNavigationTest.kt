package com.zalrelio.xtra

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.xtra.presentation.benefits.main.XtraBenefitsFragmentArgs
import com.zalrelio.xtra.presentation.navigation.XtraEntryPoint
import com.zalrelio.xtra.presentation.navigation.XtraNavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Xtra tab's way into the benefits screen: XtraRootModule asks XtraNavigator (bound to XtraNavigatorImpl by
 * XtraNavigationModule) for the directions of the global action; the screen reads its arguments back.
 */
@RunWith(RobolectricTestRunner::class)
class XtraNavigationTest {

    @Test
    fun `the Xtra tab's directions carry the tab's state to the benefits screen`() {
        // In the order XtraRootModule.getNavDirections passes them.
        val directions = XtraNavigatorImpl().navigateToXtraBenefits(
            2, "g-7", SelectedCouponType.MarketPlaceCoupons, true, false, "COUPON_SLIDER", true,
        )

        assertEquals(R.id.action_global_xtraBenefits, directions.actionId)
        assertEquals(
            XtraBenefitsFragmentArgs(
                selectedTabIndex = 2, selectedCouponType = SelectedCouponType.MarketPlaceCoupons, gcn = "g-7",
                isComingFromSlider = true, entryPoint = XtraEntryPoint.COUPON_SLIDER,
                shouldShowActivatedBenefits = false, isComingFromGames = true,
            ),
            XtraBenefitsFragmentArgs.fromBundle(directions.arguments),
        )
    }
}
