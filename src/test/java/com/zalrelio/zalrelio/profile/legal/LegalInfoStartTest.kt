package com.zalrelio.zalrelio.profile.legal

import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The legal pages from the start (testsupport/AppStart): the profile's "legal information" lists the home country's
 * legal pages (its terms of use and privacy policy from the country settings, the licences), and a tap on the privacy
 * policy opens the page of the address the home country's settings give in the app's web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LegalInfoStartTest {

    @Test
    fun theProfilesLegalInformationOpensTheHomeCountrysPrivacyPolicy() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "legalInformation" to mapOf("termsConditions" to mapOf("url" to "https://de.example/terms"),
                "privacyPolicy" to mapOf("url" to "https://de.example/privacy"))))
        // the home's teasers may animate for ever (the daily surprise): animations end at once, as with animations off
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }

        start.node(main, "the legal information entry") { it.tag() == "LEGAL_INFO" }.click()
        start.waitFor("the legal information") { main.navHost().navController.currentDestination?.id == R.id.legalInfoFragment }
        var rows: List<String> = emptyList()
        start.waitFor("the legal pages listed") {
            val list = main.shown()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            rows = list?.let { l -> (0 until l.childCount).mapNotNull { l.getChildAt(it).findViewById<TextView>(R.id.text)?.text?.toString() } }.orEmpty()
            rows.isNotEmpty()
        }
        start.save(main, "legal-info")
        assertEquals(listOf(main.getString(R.string.terms_of_use), main.getString(R.string.privacy), main.getString(R.string.licenses)),
            rows.take(3))

        val page = main.shown()!!.requireView()
        val privacy = page.findViewById<View>(R.id.privacy_root)
        val toolbar = page.findViewById<View>(R.id.toolbar)
        // the row shows, not under the toolbar
        assertEquals(true, toolbar.height > 0 && top(privacy) >= top(toolbar) + toolbar.height)
        privacy.findViewById<View>(R.id.root_layout).performClick()
        start.waitFor("the privacy policy") { main.navHost().navController.currentDestination?.id == R.id.genericWebViewFragment }
        val web = main.shown()!!.requireView().findViewById<WebView>(R.id.web_view)
        start.waitFor("the privacy policy's page") { shadowOf(web).lastLoadedUrl != null }
        start.save(main, "legal-privacy")
        // the page's address as the settings give it (the analytics' visitor id may follow as its query)
        assertEquals("https://de.example/privacy", shadowOf(web).lastLoadedUrl.substringBefore('?'))
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
}
