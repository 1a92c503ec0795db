package com.zalrelio.mss

import android.view.View
import android.webkit.WebView
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.data.MSSPersistenceManager_
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsFragment
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsReminderFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.composeRoots
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The self-scanning terms reminder: Anna accepted the self-scanning terms of version 1 on an earlier trip; the
 * country's configuration now publishes version 2 (legalInformation.mobileSelfScanning). The scan shortcut's entry
 * flow asks her to accept the new terms before the trip: "View terms again" shows the country's terms page, "Start
 * scanning" accepts them and goes on to the store check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssTermsReminderStartTest {

    @Test
    fun newSelfScanningTermsAreAcceptedBeforeTheTrip() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "legalInformation" to mapOf("mobileSelfScanning" to mapOf("version" to "2", "url" to "https://de.example/mss-terms-2"))))
        val host = start.fromScanShortcut(termsAccepted = "1")

        // the entry flow's first screen: the reminder (accepted 1, the country's 2)
        start.shown<MSSTermsAndConditionsReminderFragment>(host)
        start.save(host, "mss-terms-reminder")
        start.tap(host, host.getString(R.string.mss_tnc_reminder_view_again))
        val terms = start.shown<MSSTermsAndConditionsFragment>(host)
        assertEquals("https://de.example/mss-terms-2", shadowOf(terms.requireView().findViewById<WebView>(R.id.mss_web_view)).lastLoadedUrl)
        start.save(host, "mss-terms-page")
        terms.requireView().findViewById<View>(R.id.toolbar).composeRoots().single()
            .semanticsOwner.unmergedRootSemanticsNode.all().first { it.tag() == "toolbar_back_button" }.click()
        start.settle()

        // back on the reminder, "Start scanning" accepts the new terms: the store check follows
        start.shown<MSSTermsAndConditionsReminderFragment>(host)
        start.tap(host, host.getString(R.string.mss_tnc_reminder_start_scanning))
        start.shown<MSSConfirmStoreFragment>(host)
        assertEquals("2", MSSPersistenceManager_.getInstance_(start.app).acceptedTermsAndConditionsVersion)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
