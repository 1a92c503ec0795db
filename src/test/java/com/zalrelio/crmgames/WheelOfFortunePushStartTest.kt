package com.zalrelio.crmgames

import android.view.View
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.tapPush
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.GamesHandler

/**
 * The wheel of fortune from its push: Anna, a signed-in loyalty customer of a store with the game (store feature
 * `Gamification`) and one spin left, gets the loyalty push whose link names the game (`loyalty?tab=microgame`); its
 * notification's tap goes through the splash to the running main screen, whose notification consumer routes the
 * loyalty case to the home tab's wheel, ready to spin. The device's animations are off (the wheel's Lottie animations
 * loop for ever otherwise).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WheelOfFortunePushStartTest {

    @Test
    fun theGamesPushOpensTheWheelReadyToSpin() = AppStart().use { start ->
        val backEnd = start.signedIn("Gamification")
        GamesHandler(backEnd).register().apply { players["user-1"] = GamesHandler.Player("de", 1, 0) }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        start.tapPush(main, "https://www.zalrelio.de/loyalty?tab=microgame", "Your spin is waiting", "Spin the wheel today")

        start.waitFor("the wheel") { main.navHost().navController.currentDestination?.id == R.id.wofFragment }
        start.waitFor("the wheel's spin button, enabled by the one spin") { main.findViewById<View>(R.id.spin_btn)?.isEnabled == true }
        start.save(main, "wof-push")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
