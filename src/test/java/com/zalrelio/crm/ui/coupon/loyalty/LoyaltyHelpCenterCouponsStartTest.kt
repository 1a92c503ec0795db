package com.zalrelio.crm.ui.coupon.loyalty

import com.zalrelio.crm.CrmStart.couponsTab
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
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
 * The loyalty help center from the coupons tab, from the start (testsupport/AppStart): the coupons' toolbar shows a
 * signed-in loyalty customer's points, and a tap on them opens the help center in the main screen by the crm graph's
 * own action (the home header's points take another way, over HomeLegacyNavigationActivity: LoyaltyHelpCenterStartTest),
 * showing the points the loyalty back end holds for her as her available points. (The customer card's points, the card
 * graph's action, show only on the second card design, which the remote flag K_CARD_V2 keeps off.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltyHelpCenterCouponsStartTest {

    @Test
    fun theCouponsPointsOpenTheHelpCenterWithThem() = AppStart().use { start ->
        start.signedIn()
        val main = start.toMain()
        start.couponsTab(main)
        start.nodes(main.shown()!!, "120").first { it.tag() == "loyalty_points" }.click()
        start.waitFor("the help center") { main.navHost().navController.currentDestination?.id == R.id.loyaltyHelpCenterFragment }
        val available = main.getString(R.string.loyalty_help_center_available_points)
        val texts = try {
            start.nodes(main.shown()!!, main.getString(R.string.loyalty_help_center_title))
            start.nodes(main.shown()!!, available).mapNotNull { it.text() }
        } finally {
            start.save(main, "loyalty-help-center-coupons")
        }
        assertEquals("120 ", texts.getOrNull(texts.indexOf(available) - 1))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
