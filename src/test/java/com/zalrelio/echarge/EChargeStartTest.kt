package com.zalrelio.echarge

import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import android.content.Intent

/**
 * E-charging from the start: a guest with a German home store (e-mobility's countries) finds the profile's e-charging
 * item; its tap asks EMobilityEligibilityUseCase (signed out: start) and the wrapper the Application initialised
 * (EMobilityModule's EMobilityWrapperImpl) opens the e-mobility SDK's screen. The charger map behind it is
 * ChargerMapStartTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EChargeStartTest {

    @Test
    fun theProfilesECharchingItemOpensTheEMobilityScreens() = AppStart().use { start ->
        val main = start.toMain()
        start.openProfile(main)
        start.save(main, "echarge-profile")

        start.tapProfileItem(main, "E_MOBILITY")
        var started: Intent? = null
        start.waitFor("the e-mobility screen to be started") {
            started = shadowOf(start.app).nextStartedActivity?.takeIf { it.component?.className == EmobilityActivity::class.java.name }
            started != null
        }
        val emobility = start.open<EmobilityActivity>(started!!)
        start.waitFor("the e-mobility SDK's first screen") { emobility.supportFragmentManager.fragments.any { it.isAdded } }
        assertNotNull(emobility.supportFragmentManager.fragments.firstOrNull { it.isAdded }?.view)
        start.save(emobility, "echarge-sdk")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
