package com.zalrelio.zalrelio.splash

import android.app.Activity
import android.view.View
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.consentbanner.ConsentBannerActivity
import com.zalrelio.zalrelio.onboarding.activities.OnboardingActivity_
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app starts as a user starts it the first time: the Application the manifest names (Hilt's component built),
 * the manifest's launcher, onboarding with its store pick (the stub server's stores), the consent banner, the start
 * of the main screen. The other tests keep the plain Application (src/test/resources/robolectric.properties). The app's settings
 * point every back end at the stub server before the Application starts (testsupport/AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

    @Test
    fun theFirstRunGoesFromTheLauncherThroughOnboardingAndConsentToTheMainScreen() = AppStart().use { start ->
        val app = start.app
        assertEquals(Application::class.java.name, app.packageManager.getApplicationInfo(app.packageName, 0).className)
        val splash = start.launch()
        // the next screen is decided off the main thread; the splash starts it and finishes
        val onboarding = start.open<Activity>(start.next(splash).also {
            assertEquals(OnboardingActivity_::class.java.name, it.component!!.className)
        })
        assertTrue(splash.isFinishing)
        start.save(onboarding, "app-start")

        val storeFinder = start.open<StoreFinderActivity>(start.next(start.pickStoreFrom(onboarding)))
        start.pickStore(storeFinder, "Neckarsulm")
        assertEquals("DE0001", SettingsPersister_.getInstance_(app).homeStoreId)
        assertTrue(storeFinder.isFinishing)

        // no consent given yet: the banner; accepting it starts the main screen, which promotes the loyalty registration
        val consent = start.open<Activity>(start.next(onboarding))
        assertTrue(consent is ConsentBannerActivity)
        start.save(consent, "consent")
        consent.findViewById<View>(R.id.button_accept_all).performClick()
        val main = start.next(consent)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("promote_loyalty_registration", false))
        assertTrue(consent.isFinishing)
        val mainActivity = start.open<MainActivity>(main)
        start.save(mainActivity, "main")
        assertEquals(View.VISIBLE, mainActivity.findViewById<View>(R.id.bottom_navigation_view).visibility)
        // the app's own code threw nothing in the background
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
