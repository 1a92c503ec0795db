/*
 * Tests the consent banner flow against the stub server's content, with a separate store id for
 * each test so its content is registered and looked up under its own key. setUp gives the shadow
 * network internet access, configures both persistence libraries and points CoreConfig at the stub
 * server. request and askManager block on a latch until the view model or the consent manager
 * calls onFinally. After that, the fragment tests host the main or detail fragment in a bare
 * AppCompatActivity and read the outcome from fragment results and PrivacySettingsManager. The
 * consent manager tests go through showBanner and find the banner and settings screens by their
 * fragment tags.
 */
package com.zalrelio.consentbanner

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.consentbanner.data.PrivacySettingsManager_
import com.zalrelio.consentbanner.data.network.gson.ConsentBannerResponse
import com.zalrelio.consentbanner.ui.ConsentBannerViewModel_
import com.zalrelio.consentbanner.ui.detail.ConsentBannerDetailFragment_
import com.zalrelio.consentbanner.ui.main.ConsentBannerMainFragment_
import com.zalrelio.consentbanner.util.ConsentBannerFragmentResultCode
import com.zalrelio.consentbanner.util.ConsentBannerManager_
import com.zalrelio.consentbanner.util.OneTrustCallbackListener
import com.zalrelio.consentbanner.util.ConsentBannerRequestCallback
import com.zalrelio.consentbanner.util.TextViewLinkHandler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.MoreFeaturesHandler
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The consent banner as the app shows it: the banner content fetched for the home store
 * (ConsentBannerViewModel over ConsentBannerRepository), the banner screen with accept all,
 * refuse all and the way to the individual settings, the settings screen's groups and services,
 * each choice kept in the privacy settings.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentBannerTest {

    private lateinit var app: Application
    private lateinit var backEnd: MoreFeaturesHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the shadowed active network the internet capability, for any code that checks
        // connectivity before fetching.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // Kept running for the class: the repository registers its API once, on the first base URL.
        StubServer.start()
        backEnd = MoreFeaturesHandler().register()
        CoreConfig_.getInstance_(app).apply {
            // Together with the dev flavour this base URL gives the request path the first test
            // expects, /data/api/v1/content/<store>/privacysettings/.
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
        }
    }

    /**
     * Registers banner content for one store. Its version, e.g. v-DE0101, shows which store's
     * answer came back, and the subtitle's rejectAll link is the one the tests click through
     * TextViewLinkHandler.
     */
    private fun banner(store: String, headline: String) = backEnd.putConsentBanner(store, "", mapOf(
        "consentBannerHeadline" to headline,
        "consentBannerTitle" to "We use cookies",
        "consentBannerSubtitle" to "Choose, or <a href=\"rejectAll\">refuse all</a>",
        "consentBannerFirstButtonText" to "Accept all",
        "consentBannerSecondButtonText" to "Settings",
        "version" to "v-$store",
    ))

    /**
     * The test reads banner and error only after the latch opens, so it relies on onSuccess or
     * onError running before onFinally counts down.
     */
    private class Outcome : ConsentBannerRequestCallback {
        val done = CountDownLatch(1)
        var banner: ConsentBannerResponse? = null
        var error: Throwable? = null
        override fun onSuccess(consentBanner: ConsentBannerResponse) { banner = consentBanner }
        override fun onError(e: Throwable?) { error = e }
        override fun onFinally(showConsentBanner: Boolean?) = done.countDown()
    }

    private fun request(): Outcome = Outcome().also {
        ConsentBannerViewModel_.getInstance_(app).requestConsentBanner(it, 10_000)
        // If the callback never finishes, await returns false after 60 seconds and the test fails
        // instead of hanging.
        assertTrue(it.done.await(60, TimeUnit.SECONDS))
    }

    @Test
    fun `the banner of the home store is fetched once and then served from the last answer`() {
        banner("DE0101", "Privacy")
        SettingsPersister_.getInstance_(app).setHomeStore("DE0101", "74172")

        val first = request()
        // The number of requests received after the first fetch; calls - 1 is that fetch's last
        // request, and an unchanged count after the second fetch shows it made no server call.
        val calls = StubServer.received.size
        val second = request()

        assertEquals("Privacy", first.banner!!.consentBannerHeadline)
        assertEquals("/data/api/v1/content/DE0101/privacysettings/", StubServer.received[calls - 1].path)
        assertEquals("v-DE0101", second.banner!!.version)
        assertEquals(calls, StubServer.received.size)
        val viewModel = ConsentBannerViewModel_.getInstance_(app)
        // Reads false until setShownConsentVersion has stored the version of the banner that was
        // shown.
        assertFalse(viewModel.latestConsentVersionShown())
        viewModel.setShownConsentVersion()
        assertTrue(viewModel.latestConsentVersionShown())
    }

    @Test
    fun `a store without a banner ends in the error and the banner counts as not available`() {
        // No content is registered for DE0404, so the request must end in onError.
        SettingsPersister_.getInstance_(app).setHomeStore("DE0404", "74172")

        val outcome = request()

        assertNull(outcome.banner)
        assertTrue(outcome.error != null)
        assertFalse(ConsentBannerViewModel_.getInstance_(app).isConsentBannerAvailable())
    }

    @Test
    fun `the banner screen shows the banner and accept all, refuse all and settings answer it`() {
        banner("DE0202", "Your privacy")
        SettingsPersister_.getInstance_(app).setHomeStore("DE0202", "74172")
        // Fetched first so that the fragment finds content when it is created; the returned
        // outcome is not needed here.
        request()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<String>()
        // One listener per result code records each key in the order the fragments set them.
        ConsentBannerFragmentResultCode.values().forEach { code ->
            activity.supportFragmentManager.setFragmentResultListener(code.key, activity) { key, _ -> results += key }
        }
        val fragment = ConsentBannerMainFragment_.builder().build()
        // commitNow creates the view right away, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val privacy = PrivacySettingsManager_.getInstance_(app)

        assertEquals("Your privacy", fragment.toolbarText)
        assertEquals("We use cookies", view.findViewById<TextView>(R.id.title).text.toString())
        view.findViewById<TextView>(R.id.button_accept_all).performClick()
        // Runs the click's posted work before the privacy flags and settings are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(privacy.adobeAnalytics && privacy.firebaseAnalytics && privacy.facebookSdk)
        assertEquals(true, SettingsPersister_.getInstance_(app).isAdobeAnalyticsEnabled())

        (view.findViewById<TextView>(R.id.subtitle).movementMethod as TextViewLinkHandler).onLinkClicked("rejectAll")
        // The link and this button each set a result, giving FRAGMENT_FINISHED and
        // FRAGMENT_SHOW_DETAIL after the accept-all FRAGMENT_FINISHED.
        view.findViewById<TextView>(R.id.button_individually).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Refusing clears every flag, adobeTargets included.
        assertFalse(privacy.adobeAnalytics || privacy.firebaseAnalytics || privacy.facebookSdk || privacy.adobeTargets)
        assertEquals(listOf("FRAGMENT_FINISHED", "FRAGMENT_FINISHED", "FRAGMENT_SHOW_DETAIL"), results)
    }

    @Test
    fun `the settings screen lists the groups with their services, and a group's switch sets its services`() {
        // Detail content with one ANALYTICS group of two services, and no banner fields.
        backEnd.putConsentBanner("DE0303", "", mapOf(
            "privacySettingsHeadline" to "Settings",
            "privacySettingsFirstButtonText" to "Save",
            "privacySettingGroups" to listOf(mapOf("id" to "ANALYTICS", "name" to "Analytics", "description" to "Usage data",
                "services" to listOf(mapOf("id" to "ADOBEANALYTICS", "name" to "Adobe Analytics"),
                    mapOf("id" to "FIREBASEANALYTICS", "name" to "Firebase Analytics")))),
        ))
        SettingsPersister_.getInstance_(app).setHomeStore("DE0303", "74172")
        request()
        val privacy = PrivacySettingsManager_.getInstance_(app)
        // With both services off, the group's switch starts unchecked.
        privacy.adobeAnalytics = false
        privacy.firebaseAnalytics = false
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<String>()
        activity.supportFragmentManager.setFragmentResultListener("FRAGMENT_FINISHED", activity) { key, _ -> results += key }
        val fragment = ConsentBannerDetailFragment_.builder().build()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080 x 4000 measure and layout make the RecyclerView create its first row;
        // without a layout pass, getChildAt(0) would return null.
        activity.window.decorView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1080, 4000)
        val group = fragment.requireView().findViewById<RecyclerView>(R.id.categories_recyclerview).getChildAt(0)

        assertEquals("Analytics", group.findViewById<TextView>(R.id.name).text.toString())
        val switch = group.findViewById<CompoundButton>(R.id.category_switch)
        assertFalse(switch.isChecked)
        switch.performClick()
        // This polls wall time without idling the main looper, so the flags must be set from
        // another thread or by the click itself; it fails after 60 seconds.
        val end = System.currentTimeMillis() + 60_000
        while (!(privacy.adobeAnalytics && privacy.firebaseAnalytics)) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
        // Saving finishes the screen with the one FRAGMENT_FINISHED result.
        fragment.requireView().findViewById<TextView>(R.id.button_submit_details).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("FRAGMENT_FINISHED"), results)
    }

    /** How the splash and onboarding screens ask the manager and the consent activity shows the banner. */
    private fun askManager(): Boolean? {
        // Stays null unless onFinally is called with a value; the method returns whatever
        // onFinally passed.
        var show: Boolean? = null
        val done = CountDownLatch(1)
        ConsentBannerManager_.getInstance_(app).requestConsentBanner(object : ConsentBannerRequestCallback {
            override fun onFinally(showConsentBanner: Boolean?) {
                show = showConsentBanner
                done.countDown()
            }
        }, 10_000)
        assertTrue(done.await(60, TimeUnit.SECONDS))
        return show
    }

    @Test
    fun `the consent manager asks for the banner until the user has decided, and tells the consent screen`() {
        banner("DE0505", "Privacy")
        SettingsPersister_.getInstance_(app).setHomeStore("DE0505", "74172")
        val manager = ConsentBannerManager_.getInstance_(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var updates = 0
        // Counts onConsentUpdated calls, which should happen once per decision made on the banner.
        manager.addListener(object : OneTrustCallbackListener { override fun onConsentUpdated() { updates++ } })

        // No decision has been made for this store yet, so the manager asks for the banner to be
        // shown.
        assertEquals(true, askManager())
        manager.showBanner(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // showBanner adds the banner under the tag OT_BANNER; the settings screen in the next test
        // uses OT_PC.
        val banner = activity.supportFragmentManager.findFragmentByTag("OT_BANNER")!!
        banner.requireView().findViewById<TextView>(R.id.button_accept_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After accept all, exactly one update has been sent, getConsentResult returns false, and
        // askManager no longer asks for the banner.
        assertEquals(1, updates)
        assertFalse(manager.getConsentResult())
        assertEquals(false, askManager())
    }

    @Test
    fun `a refusal on the banner counts as no consent, and its settings open as the preference centre`() {
        banner("DE0606", "Privacy")
        SettingsPersister_.getInstance_(app).setHomeStore("DE0606", "74172")
        // Called only to fetch this store's content before showBanner; its answer is not checked.
        askManager()
        val manager = ConsentBannerManager_.getInstance_(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        manager.showBanner(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.findFragmentByTag("OT_BANNER")!!.requireView()

        (view.findViewById<TextView>(R.id.subtitle).movementMethod as TextViewLinkHandler).onLinkClicked("rejectAll")
        shadowOf(Looper.getMainLooper()).idle()
        // The rejectAll link on the banner leaves getConsentResult false.
        assertFalse(manager.getConsentResult())
        view.findViewById<TextView>(R.id.button_individually).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The individual settings button here adds the settings screen under OT_PC in the same
        // activity.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("OT_PC") != null)
    }
}
