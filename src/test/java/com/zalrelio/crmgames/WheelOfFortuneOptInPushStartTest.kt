package com.zalrelio.crmgames

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.pushnotification.google.FirebasePushService
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.GamesHandler

/**
 * The wheel of fortune's opt-in from its push: the home store's country publishes the game's terms
 * (`loyalty.microgameTCs`), which Anna, a signed-in loyalty customer of a store with the game, has not agreed to (no
 * `gamificationLoyalty` permission). The loyalty push naming the game (`loyalty?tab=microgame`) opens the wheel's
 * onboarding in place of the wheel; she ticks the terms and goes on: the permission, granted with the terms' page
 * (sent as its terms version), reaches the loyalty back end, and the customer fetched again opens the wheel, ready to
 * spin. Animations are off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WheelOfFortuneOptInPushStartTest {

    @Test
    fun theGamesPushAsksForTheGamesTermsThenOpensTheWheel() = AppStart().use { start ->
        val terms = "https://de.example/microgame-terms"
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "loyalty" to mapOf("microgameTCs" to mapOf("version" to "1", "url" to terms))))
        val backEnd = start.signedIn("Gamification")
        GamesHandler(backEnd).register().apply { players["user-1"] = GamesHandler.Player("de", 1, 0) }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        Robolectric.buildService(FirebasePushService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@push").setData(mapOf("title" to "Your spin is waiting", "body" to "Spin the wheel today",
                "adb_deeplink" to "https://www.zalrelio.de/loyalty?tab=microgame")).build())
        start.settle()
        val notification = shadowOf(start.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        start.cover(main)
        start.uncover(main, start.throughSplash(shadowOf(notification.contentIntent).savedIntent))

        start.waitFor("the wheel's onboarding") { main.navHost().navController.currentDestination?.id == R.id.wofOnboardingFragment }
        start.waitFor("the game's terms to agree to") {
            main.findViewById<TextView>(R.id.checkbox_text)?.text?.toString() == main.getString(R.string.wof_short_onboarding_terms_text)
        }
        start.save(main, "wof-push-onboarding")
        main.findViewById<View>(R.id.terms_check_box).performClick()
        main.findViewById<View>(R.id.forward_button).performClick()
        start.settle()

        start.waitFor("the wheel") { main.navHost().navController.currentDestination?.id == R.id.wofFragment }
        assertEquals(listOf(mapOf("versionOfTermsAndConditions" to terms, "type" to "gamificationLoyalty", "status" to "granted")),
            backEnd.customers["user-1"]!!["permissions"])
        start.waitFor("the wheel's spin button, enabled by the one spin") { main.findViewById<View>(R.id.spin_btn)?.isEnabled == true }
        start.save(main, "wof-push-opted-in")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
