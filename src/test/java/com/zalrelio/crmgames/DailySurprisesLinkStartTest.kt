package com.zalrelio.crmgames

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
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
 * The daily surprises from their link: Anna, a signed-in loyalty customer of a store with the daily surprises, taps
 * the game's link (`loyalty?tab=dailysurprisesgame`, a long dynamic link of the shop's host, which the manifest hands
 * to AppLinkingActivity) while the app runs; the splash hands it on to the running main screen, whose link handler's
 * loyalty case opens the home tab's daily surprises with today's box. The device's animations are off (the boxes'
 * animations loop for ever otherwise).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DailySurprisesLinkStartTest {

    @Test
    fun theGamesLinkOpensTheDailySurprisesWithTodaysBox() = AppStart().use { start ->
        val backEnd = start.signedIn("DailySurprises")
        GamesHandler(backEnd).register().apply {
            players["user-1"] = GamesHandler.Player("de", 0, 0)
            calendarStart = LocalDate.now()
            calendar += mapOf("prizeType" to "LoyaltyPoints", "points" to 10)
        }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/?link=" +
            Uri.encode("https://www.shop.example/loyalty?tab=dailysurprisesgame"))).addCategory(Intent.CATEGORY_BROWSABLE)
        val receiver = start.app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
        val linking = start.open<Activity>(Intent(link).setClassName(start.app, receiver))
        // MainActivity is singleTask: the running one gets the splash's intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, start.throughSplash(start.next(linking)))

        start.waitFor("the daily surprises") { main.navHost().navController.currentDestination?.id == R.id.dailySurprisesFragment }
        start.nodes(main.shown()!!, main.getString(R.string.daily_surprises_box_text))
        start.save(main, "daily-surprises-link")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
