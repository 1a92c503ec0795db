package com.zalrelio.crmgames

import android.view.View
import android.widget.CheckBox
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
 * The wheel of fortune's push for a customer without the game's permission: the country publishes the game's terms
 * (`loyalty.microgameTCs`), so Anna, a signed-in loyalty customer of a store with the game and one spin left, needs the
 * permission `gamificationLoyalty`; the push (`loyalty?tab=microgame`) opens the wheel's onboarding, where she ticks
 * the terms and goes on; the permission is granted at the loyalty back end and the wheel opens, ready to spin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WheelOfFortuneOnboardingStartTest {

    @Test
    fun theGamesPushOpensTheOnboardingWhoseConsentOpensTheWheel() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "loyalty" to mapOf("microgameTCs" to mapOf("url" to "https://de.example/wheel-terms"))))
        val backEnd = start.signedIn("Gamification")
        GamesHandler(backEnd).register().apply { players["user-1"] = GamesHandler.Player("de", 1, 0) }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        start.tapPush(main, "https://www.zalrelio.de/loyalty?tab=microgame", "Your spin is waiting", "Spin the wheel today")

        start.waitFor("the wheel's onboarding") { main.navHost().navController.currentDestination?.id == R.id.wofOnboardingFragment }
        start.save(main, "wof-onboarding")
        main.findViewById<CheckBox>(R.id.terms_check_box).performClick()
        main.findViewById<View>(R.id.forward_button).performClick()

        start.waitFor("the wheel") { main.navHost().navController.currentDestination?.id == R.id.wofFragment }
        start.waitFor("the wheel's spin button, enabled by the one spin") { main.findViewById<View>(R.id.spin_btn)?.isEnabled == true }
        assertEquals(listOf(mapOf("versionOfTermsAndConditions" to "https://de.example/wheel-terms",
            "type" to "gamificationLoyalty", "status" to "granted")), backEnd.customers["user-1"]!!["permissions"])
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
