package com.zalrelio.zalrelio.profile.legal

import android.provider.Settings
import android.webkit.WebView
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The accessibility statement from the start (testsupport/AppStart): the home country's settings name one, so the
 * profile lists its entry, and a tap opens the statement's address in the app's web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccessibilityStatementStartTest {

    @Test
    fun theProfilesAccessibilityStatementOpensTheHomeCountrysStatement() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "legalInformation" to mapOf("accessibilityStatement" to mapOf("url" to "https://de.example/accessibility"))))
        // the home's teasers may animate for ever (the daily surprise): animations end at once, as with animations off
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        val host = start.openProfile(main)
        start.tapProfileItem(main, "LEGAL_ACCESSIBILITY")
        start.waitFor("the statement's web view") { host.navController.currentDestination?.id == R.id.genericWebViewFragment }
        val web = main.shown()!!.requireView().findViewById<WebView>(R.id.web_view)
        start.waitFor("the statement's page") { shadowOf(web).lastLoadedUrl != null }
        start.save(main, "accessibility-statement")
        // the address as the settings give it (the analytics' visitor id may follow as its query)
        assertEquals("https://de.example/accessibility", shadowOf(web).lastLoadedUrl.substringBefore('?'))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
