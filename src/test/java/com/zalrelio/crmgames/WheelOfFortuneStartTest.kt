package com.zalrelio.crmgames

import android.view.View
import com.zalrelio.crm.CrmStart.signedIn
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
 * The wheel of fortune from the start (testsupport/AppStart): Anna, a signed-in loyalty customer of a store with the
 * game (store feature `Gamification`), taps the home screen's wheel teaser, spins the wheel with her one spin, and the
 * prize the games back end's wheel gives (a coupon) shows. The device's animations are off (the teaser's and the
 * wheel's Lottie animations loop for ever otherwise; with them off a spin's animation ends at once).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WheelOfFortuneStartTest {

    @Test
    fun theWheelTeaserOpensTheWheelWhoseSpinWinsTheBackEndsCoupon() = AppStart().use { start ->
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
        start.waitFor("the wheel's spin button, enabled by the one spin") { spin = main.findViewById(R.id.spin_btn); spin?.isEnabled == true }
        start.save(main, "wof-wheel")
        spin!!.performClick()

        start.node(main, "the won coupon") { it.text() == "coupon G-WOF" }
        start.node(main, "the prize's title") { it.text() == main.getString(R.string.wof_won_dialog_title) }
        start.save(main, "wof-prize")
        assertEquals(0, games.players["user-1"]!!.credits)
        assertEquals(1, games.players["user-1"]!!.spins)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
