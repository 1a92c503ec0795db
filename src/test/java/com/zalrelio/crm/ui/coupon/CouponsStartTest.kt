/*
 * Drives the whole coupon activation through AppStart with two coupons, G100 for 20 points and
 * G200 for 50. After tapping G100, the test waits for couponDetailsFragment, finds the activate
 * button by its test tag and invokes its OnClick semantics action directly. It then checks the
 * stub: G100 has status 1, G200 still has 0, and the customer has 100 points, which is the 120
 * points of the signed-in start minus 20. Last, it waits for the button to show the activated
 * state.
 */
package com.zalrelio.crm.ui.coupon

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.crm.CrmStart.couponsTab
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.CrmStart.windowNodes
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The coupons job from the start (testsupport/AppStart): a signed-in loyalty customer taps the bottom bar's coupons
 * tab, sees the coupon list, taps a coupon, and its detail page's button activates it for its loyalty points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponsStartTest {

    @Test
    fun aCouponOfTheListOpensItsDetailWhoseButtonActivatesItForItsPoints() = AppStart().use { start ->
        val backEnd = start.signedIn()
        backEnd.putCoupon("user-1", "G100", loyaltyPoints = 20)
        backEnd.putCoupon("user-1", "G200", loyaltyPoints = 50)
        val main = start.toMain()
        start.couponsTab(main)

        start.nodes(main.shown()!!, "coupon G100").tap("coupon G100")
        start.waitFor("the coupon's detail") { main.navHost().navController.currentDestination?.id == R.id.couponDetailsFragment }
        start.save(main, "coupon-detail")
        val detail = start.nodes(main.shown()!!, "coupon G100")
        // The tag may sit on a wrapper, so the click goes to the tagged node or to its first child
        // that has a click action.
        detail.first { it.config.getOrNull(SemanticsProperties.TestTag) == "activate_coupon_button" }
            .let { button -> (listOf(button) + button.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        start.waitFor("the coupon activated") { backEnd.coupons["user-1"]!!["G100"]!!["status"] == 1 }
        // Activating one coupon leaves the other untouched.
        assertEquals(0, backEnd.coupons["user-1"]!!["G200"]!!["status"])
        // The points are read as a Number and compared as a Double with no tolerance, whether the
        // stub stores them as an integer or a decimal.
        assertEquals(100.0, ((backEnd.customers["user-1"]!!["loyaltyAccount"] as Map<*, *>)["points"] as Number).toDouble(), 0.0)
        // Either label counts as activated: the plain text or the one with the 20 points.
        val activated = listOf(main.getString(R.string.loyalty_coupon_button_activated),
            main.getString(R.string.coupon_detail_page_activated_button_points, 20))
        start.waitFor("the detail's button showing the coupon activated") { windowNodes().any { it.text() in activated } }
        start.save(main, "coupon-activated")
        // The run must end with no exception recorded from the app.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
