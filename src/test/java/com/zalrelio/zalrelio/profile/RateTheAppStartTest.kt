/*
 * Starts the app as a guest and opens the profile tab. Tapping the entry tagged RATE_THE_APP must
 * start a VIEW intent whose data is the market details URI for the package com.example.shop.
 */
package com.zalrelio.zalrelio.profile

import android.content.Intent
import android.provider.Settings
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Rating the app from the start (testsupport/AppStart): the profile's "rate the app" opens the app's page in the app store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RateTheAppStartTest {

    @Test
    fun theProfilesRateTheAppOpensTheAppsStorePage() = AppStart().use { start ->
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.openProfile(main)
        start.tapProfileItem(main, "RATE_THE_APP")
        // Takes the intent that the main activity started next; the store page is judged by this
        // intent alone.
        val store = start.next(main)
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The expected package id is written out in full, so the URI must match exactly, query
        // included.
        assertEquals("market://details?id=com.example.shop", store.data.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
