package com.zalrelio.crmgames

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.GamesHandler
import java.time.LocalDate

/**
 * The daily surprises from the start (testsupport/AppStart): Anna, a signed-in loyalty customer of a store with the
 * daily surprises, taps the home screen's daily-surprise teaser, taps today's box on the game's screen, and the box's
 * prize from the games back end shows. The teaser's box animates for ever, so that a screen's start (Robolectric idles
 * the looper) would never end: the device's animations are off (the animator duration scale, which Compose's
 * recomposer follows), and the test waits for the views it needs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GamesStartTest {

    @Test
    fun theDailySurpriseTeaserOpensTheGameWhoseBoxShowsTodaysPrize() = AppStart().use { start ->
        val backEnd = start.signedIn()
        start.network.putStore("DE0001", mapOf("name" to "Neckarsulm Rathausstrasse", "city" to "Neckarsulm",
            "zipcode" to "74172", "street" to "Rathausstrasse 1", "country" to "DE", "latitude" to 49.19,
            "longitude" to 9.22, "searchKeywords" to "neckarsulm rathausstrasse",
            "features" to listOf("LoyaltyProgram", "LoyaltyCoupons", "DailySurprises")))
        val games = GamesHandler(backEnd).register().apply {
            players["user-1"] = GamesHandler.Player("de", 0, 0)
            calendarStart = LocalDate.now().minusDays(1)
            calendar += mapOf("prizeType" to "LoyaltyPoints", "points" to 10)
            calendar += mapOf("prizeType" to "LoyaltyPoints", "points" to 30)
        }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.home_nav_graph).performClick()
        start.settle()

        val teaser = main.getString(R.string.daily_surprise_teaser_title)
        start.nodes(main.shown()!!, teaser).tap(teaser)
        start.waitFor("the daily surprises") { main.navHost().navController.currentDestination?.id == R.id.dailySurprisesFragment }
        // today's box: the screen's one tap target without a word (an icon button over the box's animation)
        val nodes = start.nodes(main.shown()!!, main.getString(R.string.daily_surprises_box_text))
        start.save(main, "daily-surprises-box")
        nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.all().none { n -> n.words() } }
            .maxBy { it.boundsInRoot.width * it.boundsInRoot.height }
            .config[SemanticsActions.OnClick].action!!.invoke()

        start.node(main, "today's prize") { it.tag() == "daily_surprise_won_prize_view" }
        start.save(main, "daily-surprises-prize")
        assertEquals(setOf(LocalDate.now()), games.players["user-1"]!!.openedDays)
        assertEquals(30, games.players["user-1"]!!.bonusPoints)
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun SemanticsNode.words() = config.getOrNull(SemanticsProperties.Text) != null ||
        config.getOrNull(SemanticsProperties.ContentDescription) != null
}
