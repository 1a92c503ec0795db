/*
 * Starts the SDK the way a host does and opens its activity under Robolectric. The stub back end
 * and test providers are wired in so screens can run without location or a map engine. Building
 * the object starts the stub server, registers the e-mobility handler under "/api/", and calls
 * initialize with test token, session, literals and providers pointed at the server's base URL.
 * start() builds and resumes an EmobilityActivity and keeps its controller, and close() later
 * tears down every one it kept. The companion's screen and await helpers let tests poll the main
 * looper until a given fragment is on top.
 */
package dorvatix.ui

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import dorvatix.chargelog.TestLiterals
import dorvatix.chargelog.TestOutNavigator
import dorvatix.chargelog.TestSession
import dorvatix.chargelog.TestToken
import eu.solratec.schwarz.emobility.SchwarzEmobSDK
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapView
import eu.solratec.schwarz.emobility.maps.location.FusedLocationClient
import eu.solratec.schwarz.emobility.maps.model.LocationPriority
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.requirements.ActivityAction
import eu.solratec.schwarz.emobility.requirements.ProviderRegistry
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider
import kotlinx.coroutines.awaitCancellation
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler

/**
 * The SDK started the way the host starts it (SchwarzEmobSDK.initialize with the host's providers,
 * base URL at the stub back end), with a map view that never becomes ready, so the charger map
 * screen can open without a map engine.
 */
class SdkStart {
    /**
     * Serves every "/api/" request once init registers it; tests can read or change its data.
     */
    val backend = EmobilityHandler()
    val host = TestOutNavigator()
    /**
     * Read on each getPersonalData call, so a test can change it or set it to null before a screen
     * asks.
     */
    var personalData: SchwarzEmobPersonalData? = SchwarzEmobPersonalData("Lopez", "Ana", "ana@example.org")
    /**
     * Each value handed to the ActivityAction, in call order.
     */
    val launched = mutableListOf<String>()

    /**
     * A map view whose getMap suspends until its coroutine is cancelled, so the map is never ready
     * and no map calls follow. Its view is an empty FrameLayout and its lifecycle calls do
     * nothing.
     */
    private class QuietMap(context: Context) : SchwarzEmobMapView {
        override val view: View = FrameLayout(context)
        override suspend fun getMap(): SchwarzEmobMap = awaitCancellation()
        override fun onCreate(savedInstanceState: Bundle?) {}
        override fun onDestroy() {}
        override fun onLowMemory() {}
        override fun onPause() {}
        override fun onResume() {}
        override fun onSaveInstanceState(outState: Bundle) {}
        override fun onStart() {}
        override fun onStop() {}
    }

    init {
        // The server is started and the handler registered before the SDK is initialized with the
        // server's base URL.
        StubServer.start()
        StubServer.register("/api/", backend)
        SchwarzEmobSDK.getInstance().initialize(
            ApplicationProvider.getApplicationContext<Context>(), host, TestToken(), TestSession(), TestLiterals,
            object : PersonalDataProvider {
                // Reads the property at call time, not the value it had during init.
                override suspend fun getPersonalData() = personalData
            },
            object : SchwarzEmobTenderProvider { override fun invoke(): String = "zalrelio" },
            object : ActivityAction { override fun invoke(activity: Activity, value: String) { launched += value } },
            object : ProviderRegistry {
                // Both lookups return null, as if no location were known.
                override fun fusedLocationProviderClient(): FusedLocationClient = object : FusedLocationClient {
                    override suspend fun getCurrentLocation(duration: Long, priority: LocationPriority): Location? = null
                    override suspend fun getLastLocation(): Location? = null
                }
                override fun mapViewProvider(): SchwarzEmobMapView.MapViewProvider = object : SchwarzEmobMapView.MapViewProvider {
                    override fun invoke(context: Context): SchwarzEmobMapView = QuietMap(context)
                }
            },
            testUrl = StubServer.baseUrl(),
        )
    }

    private val started = mutableListOf<ActivityController<EmobilityActivity>>()

    /**
     * setup() takes the activity through create, start and resume. The controller is kept first so
     * close() can tear the activity down later.
     */
    fun start(): EmobilityActivity = Robolectric.buildActivity(EmobilityActivity::class.java).also { started += it }.setup().get()

    /** Ends the screens [start] opened: no late frame of theirs runs in the next test class's set-up. */
    fun close() = started.forEach { it.pause().stop().destroy() }

    companion object {
        /**
         * The last added fragment in the manager's list counts as the screen shown; null when none
         * is added.
         */
        fun FragmentActivity.screen(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isAdded }

        /**
         * Runs the main looper and then tries what() until it gives a non-null value. The 60 s
         * deadline is checked only after each try, so one last try runs before the
         * IllegalStateException "timed out".
         */
        fun <T> await(what: () -> T?): T {
            val end = System.currentTimeMillis() + 60_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                what()?.let { return it }
                check(System.currentTimeMillis() < end) { "timed out" }
                // The sleep gives background threads time between looper passes.
                Thread.sleep(20)
            }
        }
    }
}
