/*
 * Tests the leaflet web screen on Robolectric's default Application with the main looper paused,
 * without the app's own start. setUp readies Couchbase Lite, both persistence configurations and
 * the version and flavour settings, which the screen reads, before any test builds it. Each test
 * opens the screen through its generated intent builder with a leaflet address. One test checks
 * that this address is loaded and the web view shows. The other reports a connection error to the
 * web view's client and checks that the no-connection view replaces the page.
 */
package com.zalrelio.zalrelio.tip

import android.app.Application
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.zalrelio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * A leaflet as a web page (TipCatalogueActivity_, which the leaflet teasers open when native
 * leaflets are off): the leaflet's address loads in the page; a lost connection while its
 * resources load shows the no-connection view instead of the page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LeafletWebPageTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Couchbase Lite is initialized first, before either persistence configuration gets a
        // connector built on this context.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // the page's user agent names the app's version and flavour (the Application sets them at start)
        CoreConfig_.getInstance_(app).apply {
            appVersionName = "5.1.0"
            flavour = "dev"
        }
    }

    /**
     * setup() takes the screen through create, start and resume, so its first load has been asked
     * of the web view when this returns.
     */
    private fun open(url: String) = Robolectric.buildActivity(
        TipCatalogueActivity_::class.java,
        TipCatalogueActivity_.intent(app).dateFrom("2026-03-05").tipUrl(url).get(),
    ).setup().get()

    @Test
    fun `a leaflet opens as its web page`() {
        val page = open("https://leaflets.example/week10")

        val webView = page.findViewById<WebView>(R.id.tip_web_view)
        // Only the start of the loaded address is compared, so anything the screen appends after
        // it does not fail the check.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://leaflets.example/week10"))
        assertEquals(View.VISIBLE, webView.visibility)
    }

    @Test
    fun `a lost connection while the leaflet loads shows the no-connection view`() {
        val page = open("https://leaflets.example/week10")
        val webView = page.findViewById<WebView>(R.id.tip_web_view)

        // The error concerns one of the page's resources, not its main frame, yet the whole page
        // is expected to give way to the error view.
        shadowOf(webView).webViewClient.onReceivedError(webView,
            request("https://leaflets.example/week10/page2.jpg"), error("net::ERR_INTERNET_DISCONNECTED"))

        val errorView = page.findViewById<View>(R.id.no_internet_connection_root_view)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals(View.GONE, webView.visibility)
        assertEquals(app.getString(R.string.no_network_con_available),
            errorView.findViewById<TextView>(R.id.error_text).text.toString())
    }

    /**
     * Describes a plain GET of a resource: no main frame, no redirect, no user gesture, no
     * headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun error(description: String) = object : WebResourceError() {
        // A connection failure, with the description the web engine would give for a lost
        // connection.
        override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
        override fun getDescription(): CharSequence = description
    }
}
