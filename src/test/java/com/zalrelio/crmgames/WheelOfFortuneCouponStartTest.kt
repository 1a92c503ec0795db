package com.zalrelio.crmgames

import android.view.View
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.CrmStart.windowNodes
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.GamesHandler

/**
 * A coupon won on the wheel among the coupons (testsupport/AppStart): Anna, a signed-in loyalty customer of a store
 * with the game, spins the wheel from the home screen's teaser and wins the coupon the games back end's wheel gives
 * (which makes it one of her coupons at the loyalty back end); the prize's "to my coupons" opens the coupons, where
 * the coupon shows marked as won on the wheel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WheelOfFortuneCouponStartTest {

    @Test
    fun theWheelsWonCouponShowsAmongTheCouponsMarkedAsWon() = AppStart().use { start ->
        val backEnd = start.signedIn("Gamification")
        val games = GamesHandler(backEnd).register().apply {
            players["user-1"] = GamesHandler.Player("de", 1, 0)
            wheel += mapOf("wonCoupon" to mapOf("gcn" to "G-WOF", "name" to "coupon G-WOF", "status" to 0,
                "loyaltyPoints" to 0, "exchangeRuleNumber" to "rule-G-WOF", "couponTarget" to 4, "targetType" to 4,
                "endDate" to java.time.LocalDate.now().plusDays(7).atStartOfDay().toString()))
        }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.home_nav_graph).performClick()
        start.settle()

        start.tap(main, main.getString(R.string.wof_teaser_title_new))
        var spin: View? = null
        start.waitFor("the wheel's spin button") { spin = main.findViewById(R.id.spin_btn); spin?.isEnabled == true }
        spin!!.performClick()
        start.node(main, "the won coupon") { it.text() == "coupon G-WOF" }
        start.tap(main, main.getString(R.string.wof_won_dialog_button_text))
        start.waitFor("the coupons screen") { main.navHost().navController.currentDestination?.id == R.id.couponsFragment }

        // the first visit asks for the personalisation consent: she goes on
        val goOn = main.getString(R.string.coupon_personalisation_consent_cta_positive_text)
        val won = main.getString(R.string.won_coupon_from_wof)
        start.waitFor("coupon G-WOF marked as won on the wheel") {
            val nodes = windowNodes()
            (nodes.any { it.text()?.contains("coupon G-WOF") == true } && nodes.any { it.text() == won }) ||
                false.also { if (nodes.any { it.text() == goOn }) nodes.tap(goOn) }
        }
        start.save(main, "wof-coupon-listed")
        assertEquals(setOf("G-WOF"), backEnd.coupons["user-1"]!!.keys)
        assertEquals(0, games.players["user-1"]!!.credits)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
