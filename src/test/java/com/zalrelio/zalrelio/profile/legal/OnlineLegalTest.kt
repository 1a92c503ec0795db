/*
 * Hosts OnlineLegalFragment alone in a bare FragmentActivity and checks three cases: which URL its
 * web view loads and what its toolbar shows; that nothing loads when offline; and that removing
 * the fragment while offline leaves no network callback registered. The connectivity shadow is set
 * before the fragment is added. Because the looper is paused, each step idles the main looper
 * explicitly so that posted work runs before the assertions.
 */
package com.zalrelio.zalrelio.profile.legal

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.zalrelio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The online legal page (terms of use, privacy) as onboarding opens it: built with its URL,
 * title and analytics name, it loads the page, and without a connection it loads nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnlineLegalTest {

    /**
     * This single application context is shared by setUp, open and the callback check.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Couchbase Lite is initialised first, then both persistence configs each get a connector
        // wrapper over the same context.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // flavour and appVersionName are set on the app's CoreConfig_ instance before any fragment
        // is built.
        CoreConfig_.getInstance_(app).apply {
            flavour = "dev"
            appVersionName = "5.1.0"
        }
    }

    /**
     * open returns the activity as well, so a test can remove the fragment from its fragment
     * manager.
     */
    private fun open(online: Boolean): Pair<FragmentActivity, OnlineLegalFragment> {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // When online, the active network gets capabilities that include NET_CAPABILITY_INTERNET.
        // When offline, it gets null, meaning no capabilities at all.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            if (online) ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment is built with the URL, title and analytics name that onboarding would pass.
        val fragment = OnlineLegalFragment_.builder()
            .url("https://legal.example.test/terms")
            .toolbarTitle(app.getString(R.string.terms_of_use))
            .analyticsName("terms of use")
            .build()
        // commitNow adds the fragment at once, and idle then runs whatever it posted under the
        // paused looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun `the page of the given address is loaded under the given title`() {
        val (_, fragment) = open(online = true)
        val webView = fragment.requireView().findViewById<WebView>(R.id.web_view)
        // The analytics visitor id, when analytics is on, is appended as a query.
        assertTrue(shadowOf(webView).lastLoadedUrl.orEmpty().startsWith("https://legal.example.test/terms"))
        // The toolbar must show the same string resource that was passed to the builder.
        assertEquals(app.getString(R.string.terms_of_use), fragment.toolbarText)
    }

    @Test
    fun `without a connection nothing is loaded`() {
        val (_, fragment) = open(online = false)
        val webView = fragment.requireView().findViewById<WebView>(R.id.web_view)
        // Null rather than an empty string means no load call was ever made.
        assertNull(shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun `leaving the page without a connection stops waiting for one`() {
        val (activity, fragment) = open(online = false)
        // The removal is committed synchronously, and idling runs the teardown work before the
        // callbacks are counted.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // An empty list means any callback registered while waiting for a connection was
        // unregistered when the fragment left.
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.isEmpty())
    }
}
