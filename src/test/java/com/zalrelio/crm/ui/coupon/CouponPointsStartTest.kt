/*
 * Drives the app through AppStart with coupon G300, which costs 50 points. The test waits for the
 * header's loyalty_points node showing 120, then activates the coupon on its detail page. It waits
 * until the stub marks the coupon with status 1, goes back, and waits until navigation leaves
 * couponDetailsFragment. It then polls for the header showing 70 and checks the balance that
 * LoyaltyCustomerManager_ holds, since 120 − 50 = 70.
 */
package com.zalrelio.crm.ui.coupon

import com.zalrelio.crm.CrmStart.activateOnDetail
import com.zalrelio.crm.CrmStart.couponsTab
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A coupon bought with points, from the start (testsupport/AppStart): the signed-in customer's 120 points less the
 * coupon's 50 are the balance the loyalty back end answers the activation with; the app stores it, and the coupons
 * screen's header shows it when she goes back to the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponPointsStartTest {

    @Test
    fun theCouponsHeaderShowsTheBalanceLeftAfterACouponBoughtWithPoints() = AppStart().use { start ->
        val backEnd = start.signedIn()
        backEnd.putCoupon("user-1", "G300", loyaltyPoints = 50)
        val main = start.toMain()
        start.couponsTab(main)
        // first throws if no returned node is tagged loyalty_points, so the header must show 120
        // before the purchase.
        start.nodes(main.shown()!!, "120").first { it.tag() == "loyalty_points" }

        start.activateOnDetail(main, "G300")
        start.waitFor("the coupon activated") { backEnd.coupons["user-1"]!!["G300"]!!["status"] == 1 }
        // Goes back through the dispatcher, as the system back button does.
        main.onBackPressedDispatcher.onBackPressed()
        start.waitFor("the coupons list") { main.navHost().navController.currentDestination?.id != R.id.couponDetailsFragment }

        // The screenshot is saved in finally, so a failed wait still leaves one.
        try {
            start.waitFor("the header's 70 points") {
                start.nodes(main.shown()!!, "coupon G300").any { node -> node.tag() == "loyalty_points" && node.all().any { it.text()?.contains("70") == true } }
            }
        } finally {
            start.save(main, "coupon-points")
        }
        // The stored balance matches the header: 120 − 50 = 70.
        assertEquals(70, LoyaltyCustomerManager_.getInstance_(start.app).loyaltyCustomerPoints)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
