package com.zalrelio.privatra

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStart.bluecodeRegistered
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTransparentLegacyActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Bluecode's tutorial from the home screen: Anna, registered with Bluecode and a card on an earlier visit, taps the
 * payment tile of the home's service slider; the app finds her account full and shows the tutorial over the home
 * screen (its transparent screen), which her close leaves; shown again and recreated as the device turns, it is
 * left by her close all the same.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrivatraTutorialStartTest {

    @Test
    fun theHomesPaymentTileShowsARegisteredCustomerTheTutorial() = AppStart().use { start ->
        start.bluecodeCustomer()
        // the home's teasers may animate for ever (a screen's start idles the looper): the device's animations are off
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        start.bluecodeRegistered(main)
        main.findViewById<View>(R.id.home_nav_graph).performClick()
        start.settle()

        start.tap(main, main.getString(R.string.home_mpay_service_title))
        var opened: Intent? = null
        start.waitFor("the tutorial's screen") {
            opened = shadowOf(start.app).nextStartedActivity?.takeIf { it.component?.className == HomeTransparentLegacyActivity::class.java.name }
            opened != null
        }
        val tutorial = start.open<Activity>(opened!!)
        start.node(tutorial, "the tutorial") { it.text() == tutorial.getString(R.string.mpay_privatra_tutorial_header) }
        start.save(tutorial, "privatra-tutorial")
        start.tap(tutorial, tutorial.getString(R.string.close))
        start.waitFor("the tutorial closed") { tutorial.isFinishing }

        // again, and the device turns while the tutorial shows: the system recreates its screen, which her close
        // leaves all the same
        start.tap(main, main.getString(R.string.home_mpay_service_title))
        start.waitFor("the tutorial's screen again") {
            opened = shadowOf(start.app).nextStartedActivity?.takeIf { it.component?.className == HomeTransparentLegacyActivity::class.java.name }
            opened != null
        }
        val screen = Robolectric.buildActivity(HomeTransparentLegacyActivity::class.java, opened).setup()
        start.node(screen.get(), "the tutorial again") { it.text() == tutorial.getString(R.string.mpay_privatra_tutorial_header) }
        screen.recreate()
        start.tap(screen.get(), tutorial.getString(R.string.close))
        start.waitFor("the recreated tutorial closed") { screen.get().isFinishing }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
