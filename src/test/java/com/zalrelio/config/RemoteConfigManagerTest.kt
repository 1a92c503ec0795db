/*
 * Checks RemoteConfigManager against its two sources: Firebase Remote Config, with defaults taken
 * from the app's XML, and Optimizely, with a datafile picked by flavor. setUp starts a Firebase
 * app once per process and fixes the device's ANDROID_ID, then builds a new manager for each test.
 * A/B values from either source only take effect after enableAbTesting is turned on, and
 * Optimizely events reach the collecting lambda only while it is on.
 */
package com.zalrelio.config

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {

    private lateinit var app: Application
    private lateinit var manager: RemoteConfigManager

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // A FirebaseApp outlives a single test in the same process, and a second initializeApp
        // under the default name would throw.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build()
            )
        }
        // The experiment test expects this value as the visitor_id in every reported event.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        manager = RemoteConfigManager()
    }

    /**
     * Each call initialises Optimizely again on the same manager with the given flavor; every log
     * event the manager passes to the lambda goes into events.
     */
    private fun initOptimizely(flavor: String, events: MutableList<OptimizelyLogEvent> = mutableListOf()) =
        manager.initOptimizely(app, true, "1.0", flavor, "DE", "sdk-key") { events += it }

    @Test
    fun firebaseDefaultsComeFromTheXmlAndAbValuesOnlyCountWhileAbTestingIsOn() {
        var reported: List<Feature>? = null
        manager.remoteKeysCallback = { reported = it }
        manager.initFirebase(isDebug = false, forceFetch = false)
        // Idling the main looper lets the initialisation's posted work, the keys callback among
        // it, run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The true default is overridden, so the false comes from the XML defaults and not from
        // the argument.
        assertFalse(manager.getBoolean(RemoteConfigKeys.EMOBILITY_FEATURE_KEY, default = true))
        // the toggles the defaults hold are reported as features
        assertTrue(reported!!.any { it.key == RemoteConfigKeys.EMOBILITY_FEATURE_KEY && !it.enable })
        // Keys starting with mp are not reported as features.
        assertFalse(reported!!.any { it.key.startsWith("mp") })

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(RemoteConfigKeys.REGISTRATION_AB_TEST to true))
        // A default of true set directly on Firebase still reads as false while A/B testing is
        // off.
        assertFalse(manager.getAbBoolean(RemoteConfigKeys.REGISTRATION_AB_TEST))
        manager.enableAbTesting = true
        assertTrue(manager.getAbBoolean(RemoteConfigKeys.REGISTRATION_AB_TEST))
    }

    @Test
    fun optimizelyDecisionsFollowTheDatafileOfTheFlavor() {
        initOptimizely("production")
        assertTrue(manager.getBoolean("re_home_leaflet_position", abTool = AbTool.OPTIMIZELY))
        assertFalse(manager.getBoolean("mp_home_webview", default = true, abTool = AbTool.OPTIMIZELY))
        // An unknown flag falls back to the default of false.
        assertFalse(manager.getBoolean("no_such_flag", abTool = AbTool.OPTIMIZELY))

        // Switching the flavor swaps the datafile: the qs file turns mp_home_webview on, while
        // production turns it off.
        initOptimizely("qs")
        assertTrue(manager.getBoolean("mp_home_webview", abTool = AbTool.OPTIMIZELY))
        // any other flavor gets the production datafile
        initOptimizely("unknown")
        assertFalse(manager.getBoolean("mp_home_webview", abTool = AbTool.OPTIMIZELY))
    }

    @Test
    fun anExperimentGivesTheDeviceOneStableVariationAndReportsItOnlyWhileAbTestingIsOn() {
        val events = mutableListOf<OptimizelyLogEvent>()
        initOptimizely("production", events)
        // "none" would mean the device got no variation; the same value must come back after the
        // second initialisation below.
        val variation = manager.getString("shared_home_coupons_slider_abc", "none", AbTool.OPTIMIZELY)
        assertTrue(variation in listOf("a", "b", "c"))
        manager.optimizelyUser!!.optimizely.close()
        // The flush on close delivered nothing, as A/B testing was off.
        assertTrue(events.isEmpty())

        manager.enableAbTesting = true
        initOptimizely("production", events)
        assertEquals(variation, manager.getString("shared_home_coupons_slider_abc", "none", AbTool.OPTIMIZELY))
        assertTrue(manager.getActiveOptimizelyExperiments().contains("shared_home_coupons_slider_abc" to variation))
        // the SDK sends its events in batches: closing the client flushes the batch to the event handler
        manager.optimizelyUser!!.optimizely.close()
        // each decision of the experiment is reported as an impression of this device
        assertTrue(events.isNotEmpty())
        // Every event must be an activation that carries the ANDROID_ID set in setUp as its
        // visitor id.
        assertTrue(events.all { it.body.contains("campaign_activated") && it.body.contains("\"visitor_id\":\"device-1\"") })
        // Closing the Optimizely client does not clear the manager's user.
        assertNotNull(manager.optimizelyUser)
    }
}
