package com.zalrelio.zalrelio.splash

import android.app.Activity
import android.view.View
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.consentbanner.ConsentBannerActivity_
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A later start with the consent never answered (testsupport/AppStart): she picks her store in onboarding and leaves
 * the app on the consent banner; the launcher's splash then opens the consent banner again (not onboarding, not the
 * main screen), and her "accept all" there opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentPendingStartTest {

    @Test
    fun theNextStartShowsTheConsentBannerAgainUntilItIsAnswered() = AppStart().use { start ->
        val onboarding = start.open<Activity>(start.next(start.launch()))
        start.pickStore(start.open<StoreFinderActivity>(start.next(start.pickStoreFrom(onboarding))), "Neckarsulm")
        start.open<Activity>(start.next(onboarding)).finish()

        val next = start.next(start.launch())
        assertEquals(ConsentBannerActivity_::class.java.name, next.component!!.className)
        val consent = start.open<Activity>(next)
        start.save(consent, "consent-pending")
        consent.findViewById<View>(R.id.button_accept_all).performClick()
        val main = start.open<MainActivity>(start.next(consent))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottom_navigation_view).visibility)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
