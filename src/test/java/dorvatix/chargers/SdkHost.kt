/*
 * Starts the SDK through SchwarzEmobSDK.initialize as the host app does, against the stub back
 * end, and supplies a fake map in place of a real one. HostMap serves as both the map view and the
 * map: it records markers, reports a fixed zoom and fixed visible bounds, and answers each camera
 * animation by firing the idle listener at once. Each map view the SDK requests is appended to
 * maps, so a test finds the displayed one by its attached view. The order is initialize, then
 * start, which keeps the activity controller for teardown, then await, which pumps the main looper
 * by step each round until a condition yields a value.
 */
package dorvatix.chargers

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import dorvatix.chargelog.TestLiterals
import dorvatix.chargelog.TestOutNavigator
import dorvatix.chargelog.TestSession
import dorvatix.chargelog.TestToken
import eu.solratec.schwarz.emobility.SchwarzEmobSDK
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import eu.solratec.schwarz.emobility.maps.CameraUpdate
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapView
import eu.solratec.schwarz.emobility.maps.VisibleRegionProvider
import eu.solratec.schwarz.emobility.maps.location.FusedLocationClient
import eu.solratec.schwarz.emobility.maps.model.BitmapDescriptor
import eu.solratec.schwarz.emobility.maps.model.CameraPositionInfo
import eu.solratec.schwarz.emobility.maps.model.LocationPriority
import eu.solratec.schwarz.emobility.maps.model.MarkerOptions2
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLngBounds
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobMarker
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.requirements.ActivityAction
import eu.solratec.schwarz.emobility.requirements.ProviderRegistry
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler

/**
 * The host app's side of the SDK as EmobilitySdkTest starts it (SchwarzEmobSDK.initialize, base URL at the
 * stub back end), with a map the host hands in: it shows southern Bavaria and keeps the markers put on it.
 */
class SdkHost(val session: TestSession = TestSession(), val token: TestToken = TestToken()) {
    val backend = EmobilityHandler()
    val outNavigator = TestOutNavigator()
    val maps = mutableListOf<HostMap>()

    /**
     * Copies title and position from the options, defaulting alpha to 1 and zIndex to 0;
     * position!! throws NullPointerException for options without a position.
     */
    class HostMarker(options: MarkerOptions2) : SchwarzEmobMarker {
        val title = options.title
        var removed = false
        override var alpha = options.alpha ?: 1f
        override var position = options.position!!
        override var tag: Any? = null
        override var zIndex = options.zIndex ?: 0f
        // Only flags the marker, leaving it in the map's list; shown() then skips it.
        override fun remove() { removed = true }
        override fun setIcon(icon: BitmapDescriptor) {}
    }

    /**
     * getMap returns this same object, so markers added through the map land on the view a test
     * finds in maps; the lifecycle callbacks do nothing.
     */
    class HostMap(context: Context) : SchwarzEmobMapView, SchwarzEmobMap {
        val markers = mutableListOf<HostMarker>()
        private var idle: SchwarzEmobMap.OnCameraIdleListener? = null
        override val view = View(context)
        override suspend fun getMap(): SchwarzEmobMap = this
        override fun onCreate(savedInstanceState: Bundle?) {}
        override fun onDestroy() {}
        override fun onLowMemory() {}
        override fun onPause() {}
        override fun onResume() {}
        override fun onSaveInstanceState(outState: Bundle) {}
        override fun onStart() {}
        override fun onStop() {}
        /**
         * Keeps each marker so tests can read titles and removals afterwards.
         */
        override fun addMarker(marker: MarkerOptions2) = HostMarker(marker).also { markers += it }
        /**
         * Ignores the update and callback and calls the idle listener, if set, synchronously, so
         * camera-idle handling runs inside this call as though the camera had stopped at once.
         */
        override fun animateCamera(schwarzEmobCameraUpdate: CameraUpdate, listener: SchwarzEmobMap.CameraCallback?) {
            idle?.onCameraIdle()
        }
        /**
         * Unlike a marker's remove, this drops every marker from the list.
         */
        override fun clear() { markers.clear() }
        /**
         * Zoom is always 9.
         */
        override fun getCameraPosition() = object : CameraPositionInfo { override fun getZoom() = 9f }
        /**
         * The visible bounds never change: latitude 47 to 49 and longitude 10 to 13, a box 2
         * degrees high and 3 wide.
         */
        override fun getProjection() = VisibleRegionProvider {
            object : SchwarzEmobLatLngBounds {
                override fun getNortheast() = SchwarzEmobLatLng(49.0, 13.0)
                override fun getSouthwest() = SchwarzEmobLatLng(47.0, 10.0)
            }
        }
        /**
         * Location and click settings are ignored, so a map tap or marker tap cannot reach the SDK
         * through this map.
         */
        override fun isMyLocationButtonEnabled(enabled: Boolean) {}
        override fun isMyLocationEnabled(enabled: Boolean) {}
        override fun setOnCameraIdleListener(listener: SchwarzEmobMap.OnCameraIdleListener) { idle = listener }
        override fun setOnCameraMoveStartedListener(listener: () -> Unit) {}
        override fun setOnMapClickListener(listener: () -> Unit) {}
        override fun setOnMarkerClickListener(listener: SchwarzEmobMap.OnMarkerClickListener) {}

        /** Titles of the markers still on the map. */
        fun shown() = markers.filterNot { it.removed }.mapNotNull { it.title }.toSet()
    }

    /**
     * apply returns this host, so a caller can chain initialize with start.
     */
    fun initialize(): SdkHost = apply {
        StubServer.start()
        StubServer.register("/api/", backend)
        SchwarzEmobSDK.getInstance().initialize(
            ApplicationProvider.getApplicationContext<Context>(), outNavigator, token, session, TestLiterals,
            object : PersonalDataProvider {
                override suspend fun getPersonalData() = SchwarzEmobPersonalData("Lopez", "Ana", "ana@example.org")
            },
            object : SchwarzEmobTenderProvider { override fun invoke(): String = "zalrelio" },
            object : ActivityAction { override fun invoke(activity: Activity, value: String) {} },
            object : ProviderRegistry {
                // Both location calls return null.
                override fun fusedLocationProviderClient() = object : FusedLocationClient {
                    override suspend fun getCurrentLocation(duration: Long, priority: LocationPriority): Location? = null
                    override suspend fun getLastLocation(): Location? = null
                }
                override fun mapViewProvider() = object : SchwarzEmobMapView.MapViewProvider {
                    // Each request makes a new HostMap; a screen may ask more than once, hence the
                    // list.
                    override fun invoke(context: Context): SchwarzEmobMapView = HostMap(context).also { maps += it }
                }
            },
            testUrl = StubServer.baseUrl(),
        )
    }

    /**
     * Null until start; kept so teardown can pause, stop and destroy the activity.
     */
    var controller: ActivityController<EmobilityActivity>? = null

    /**
     * setup() drives the activity through create, start and resume before it is returned.
     */
    fun start(): EmobilityActivity = Robolectric.buildActivity(EmobilityActivity::class.java).setup().also { controller = it }.get()

    /** How far each wait step moves the main looper's clock (none: only what is due runs). */
    var step: Duration = Duration.ZERO

    /**
     * Each round idles the main looper for step (zero runs only tasks already due), checks what,
     * then sleeps 20 ms so background work such as network calls can progress; after 60 s of wall
     * time it throws IllegalStateException "timed out". With step 16 ms, 100 rounds move the clock
     * 1.6 s.
     */
    fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

/**
 * The last added fragment in the manager's list, or null when none is added.
 */
fun FragmentActivity.screen(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isAdded }
