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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.GamesHandler

/**
 * A lost spin from the start (testsupport/AppStart): Anna, a signed-in loyalty customer of a store with the game,
 * spins the wheel from the home screen's teaser with her one spin and lands on the games back end's segment without a
 * prize: the try-again dialog shows, and once closed the wheel shows no spin left and its spin button is off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WheelOfFortuneLostStartTest {

    @Test
    fun aSpinWithoutPrizeShowsTryAgainAndSpendsTheSpin() = AppStart().use { start ->
        val backEnd = start.signedIn("Gamification")
        val games = GamesHandler(backEnd).register().apply {
            players["user-1"] = GamesHandler.Player("de", 1, 0)
            wheel += emptyMap<String, Any?>()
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

        start.node(main, "the try-again title") { it.text() == main.getString(R.string.wof_won_good_luck_title) }
        start.node(main, "the try-again text") { it.text() == main.getString(R.string.wof_won_good_luck_description) }
        start.save(main, "wof-lost")
        start.tap(main, main.getString(R.string.close))
        start.waitFor("the wheel's spin counter at 000") {
            listOf(R.id.first_square_num, R.id.second_square_num, R.id.third_square_num)
                .all { main.findViewById<android.widget.TextView>(it)?.text == "0" }
        }
        assertFalse(main.findViewById<View>(R.id.spin_btn).isEnabled)
        assertEquals(0, games.players["user-1"]!!.credits)
        assertEquals(1, games.players["user-1"]!!.spins)
        assertEquals(emptyMap<String, Any?>(), backEnd.coupons["user-1"].orEmpty())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
