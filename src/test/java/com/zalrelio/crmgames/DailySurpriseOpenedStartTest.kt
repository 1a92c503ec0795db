package com.zalrelio.crmgames

import android.view.View
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.GamesHandler
import java.time.LocalDate

/**
 * Today's daily surprise already opened (testsupport/AppStart): Anna, a signed-in loyalty customer of a store with
 * the daily surprises, opened today's box before (the games back end's calendar has it opened). The home screen's
 * teaser says the box is opened; its tap opens the calendar straight away, today's box opened and its prize shown,
 * with no box to tap, and the back end assigns nothing more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DailySurpriseOpenedStartTest {

    @Test
    fun anOpenedBoxShowsTheCalendarWithTodaysPrize() = AppStart().use { start ->
        val backEnd = start.signedIn("DailySurprises")
        val games = GamesHandler(backEnd).register().apply {
            players["user-1"] = GamesHandler.Player("de", 0, 0).apply { openedDays += LocalDate.now() }
            calendarStart = LocalDate.now().minusDays(1)
            calendar += mapOf("prizeType" to "LoyaltyPoints", "points" to 10)
            calendar += mapOf("prizeType" to "LoyaltyPoints", "points" to 30)
        }
        // the teaser's box animates for ever otherwise (a screen's start idles the looper)
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.home_nav_graph).performClick()
        start.settle()

        start.tap(main, main.getString(R.string.daily_surprises_teaser_box_opened_title))
        start.waitFor("the daily surprises") { main.navHost().navController.currentDestination?.id == R.id.dailySurprisesFragment }
        start.node(main, "today's box opened in the calendar") { it.tag() == "daily_surprise_box_opened" }
        start.node(main, "today's prize") { it.tag() == "daily_surprise_won_prize_view" }
        start.save(main, "daily-surprise-opened")
        assertTrue(nodes(main).none { it.text() == main.getString(R.string.daily_surprises_box_text) })
        assertEquals(setOf(LocalDate.now()), games.players["user-1"]!!.openedDays)
        assertEquals(0, games.players["user-1"]!!.bonusPoints)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
