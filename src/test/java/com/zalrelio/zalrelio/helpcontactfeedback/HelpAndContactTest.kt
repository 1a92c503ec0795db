/*
 * Tests the help feedback form in isolation: a FeedbackView built into a bare FragmentActivity
 * under Robolectric's paused looper, so posted work runs only when the test idles the main looper.
 * setUp gives the device an internet-capable network, initialises Couchbase Lite and both
 * persistence configs, starts the stub server, and registers the feedback handler. It points the
 * loyalty service URL at the stub and sets the feedback code and a German home store. Requests are
 * read from the handler's recorded feedback list. One test checks a negative rating is sent with
 * the home country and code; the other checks blocked sends record nothing.
 */
package com.zalrelio.zalrelio.helpcontactfeedback

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.helpcontactfeedback.views.FeedbackView
import com.zalrelio.zalrelio.helpcontactfeedback.views.FeedbackView_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.MoreHandler
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * Help and contact's feedback page: the form sends a rating with the opinion for the home store's
 * country to the feedback service, and only once a rating is chosen and the contact data are valid.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HelpAndContactTest {

    /**
     * The application context that the config, settings and persistence singletons are built from.
     */
    private lateinit var app: Application
    /**
     * Collects the feedback requests the stub server receives; both tests read only this list.
     */
    private lateinit var backEnd: MoreHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given the internet capability, so connectivity checks see an
        // internet connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Couchbase Lite must be initialised before any database is opened, so it comes before
        // both connectors.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The server is started before its base URL is read into the config below.
        StubServer.start()
        backEnd = MoreHandler().register()
        // The loyalty service URL points requests at the stub, and feedbackServiceCode is the
        // value the first test expects back as "code".
        CoreConfig_.getInstance_(app).apply {
            loyaltyServiceUrl = StubServer.baseUrl()
            feedbackServiceCode = "smiley-7"
            flavour = "dev"
            appVersionName = "5.1.0"
        }
        // The home store is set both in persisted settings and in the cache's static id; its "DE"
        // prefix matches the expected countryCode.
        SettingsPersister_.getInstance_(app).setHomeStore("DE0001", "74172")
        StoreDataCacheProxy.homeStoreId = "DE0001"
    }

    @After
    fun tearDown() {
        // The static home store id outlives the test, so it is cleared here before the next test
        // runs.
        StoreDataCacheProxy.homeStoreId = null
        StubServer.stop()
    }

    /**
     * Builds a fresh form for each test, hosted in an activity already taken through its setup
     * lifecycle.
     */
    private fun feedbackForm(): FeedbackView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The Material theme is set before the view is built, so the form's widgets inflate with
        // Material attributes available.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val form = FeedbackView_.build(activity)
        activity.setContentView(form)
        // The form is given the activity's resources as its localized resources, set after it is
        // attached.
        form.localizedResources = activity.resources
        return form
    }

    @Test
    fun `a rating with an opinion is sent for the home store's country`() {
        val form = feedbackForm()
        form.findViewById<EditText>(R.id.edit_text_opinion).setText("Fresh bread all day")
        // The negative button, so the expected rating is false.
        form.findViewById<View>(R.id.txt_btn_negative).performClick()
        form.findViewById<View>(R.id.btn_send_feedback).performClick()

        // Sending runs off the main thread, so the helper polls until the handler has recorded the
        // request.
        waitFor { backEnd.feedback.isNotEmpty() }
        val sent = backEnd.feedback.single()
        assertEquals("DE", sent["countryCode"])
        assertEquals(false, sent["rating"])
        assertEquals("Fresh bread all day", sent["feedback"])
        assertEquals("smiley-7", sent["code"])
    }

    @Test
    fun `nothing is sent before a rating is chosen, nor with the contact section on and too short a name`() {
        val form = feedbackForm()
        // The first send comes before any rating and must record nothing.
        form.findViewById<View>(R.id.btn_send_feedback).performClick()
        form.findViewById<View>(R.id.txt_btn_positive).performClick()
        // Turning the contact toggle on adds name validation, and "Al" is given as the first name
        // so the second send is also refused.
        form.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.feedback_toggle).isChecked = true
        form.findViewById<EditText>(R.id.et_prename).setText("Al")
        form.findViewById<View>(R.id.btn_send_feedback).performClick()

        // A negative cannot be awaited, so the looper is idled 20 times with 20 ms sleeps, about
        // 400 ms, before the list is checked as still empty.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(backEnd.feedback.isEmpty())
    }

    /**
     * Checks the condition first, so a condition already true returns at once. Otherwise, each
     * round it runs the paused main looper's pending tasks and sleeps 20 ms so background work can
     * advance. It throws "timed out" once 5 000 ms have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
