package com.zalrelio.zalrelio.chargers

import android.os.SystemClock
import android.view.MotionEvent
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.LatLng
import com.zalrelio.echarge.EChargeStart.animationsOff
import com.zalrelio.echarge.EChargeStart.hmsCoreInstalled
import com.zalrelio.echarge.EChargeStart.onboardingSeen
import com.zalrelio.echarge.EChargeStart.openEmobility
import com.zalrelio.echarge.EChargeStart.pointEmobilitySdkAtStubServer
import com.zalrelio.echarge.EChargeStart.shown
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import dorvatix.chargelog.texts
import dorvatix.chargemap.MapController
import dorvatix.chargers.ChargersFragment
import dorvatix.quadtree.Cluster2
import dorvatix.quadtree.ClusterManager2
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobMarker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler
import kotlin.math.abs

/**
 * The charger map's markers from the start, on a device with Huawei's services (HMS Core installed, as for
 * ChargerDetailStartTest): the back end's charge points (two in Munich, one in Hamburg) show as one cluster on the
 * map's first, country-wide view; a guest taps it, the map zooms in on it and, its camera idle, shows each charge
 * point's own marker where the charge point stands; the tap on Store Harbour's marker opens that charger's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChargerMarkerStartTest {

    @Test
    fun aMarkerTapOpensItsChargersDetail() = AppStart().use { start ->
        hmsCoreInstalled()
        EmobilityHandler().register().chargePoints += EmobilityHandler.ChargePoint("cp-3", 53.55, 9.99, "Zalrelio",
            "Store Harbour", "Quay 3", listOf(EmobilityHandler.Connector("c-4", "DE*ZAL*E4", "Mode_3", "AC", 11f, "Available")))
        animationsOff(start.app)
        val main = start.toMain()
        pointEmobilitySdkAtStubServer(start.app)
        onboardingSeen()
        val emobility = start.openEmobility(main)
        var chargers: ChargersFragment? = null
        start.waitFor("the charger map") { chargers = emobility.shown() as? ChargersFragment; chargers?.binding != null }
        val view = chargers!!.binding!!.mapContainer.getChildAt(0) as MapView
        var map: HuaweiMap? = null
        view.getMapAsync { map = it }
        var markers: Map<Cluster2, SchwarzEmobMarker> = emptyMap()
        start.waitFor("the back end's charge points as one cluster on the map") {
            markers = chargers!!.markers()
            markers.keys.singleOrNull()?.items?.map { it.title }?.sorted() == listOf("cp-1", "cp-2", "cp-3")
        }
        start.save(emobility, "echarge-markers-cluster")
        val zoom = map!!.cameraPosition.zoom

        tap(view, map!!, markers.values.single())
        start.waitFor("each charge point's own marker, where it stands") {
            markers = chargers!!.markers()
            markers.size == 3 && markers.all { (cluster, marker) ->
                cluster.items.size == 1 && abs(marker.position.latitude - cluster.items[0].latitude()) < 1e-9 &&
                    abs(marker.position.longitude - cluster.items[0].longitude()) < 1e-9
            }
        }
        start.save(emobility, "echarge-markers")
        assertTrue("the map zoomed in", map!!.cameraPosition.zoom > zoom)

        tap(view, map!!, markers.entries.single { it.key.items[0].title == "cp-3" }.value)
        var detail: List<String> = emptyList()
        start.waitFor("the charger's detail") {
            val sheet = (emobility.shown() as? ChargersFragment)?.binding?.detailView
            detail = sheet?.takeIf { it.isShown }?.let { texts(it) }.orEmpty()
            detail.contains("Store Harbour")
        }
        start.save(emobility, "echarge-marker-detail")
        assertTrue(StubServer.received.any { it.path.endsWith("/DE/cp/cp-3") })
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The markers the SDK has put on the map, by the cluster each stands for. */
    private fun ChargersFragment.markers(): Map<Cluster2, SchwarzEmobMarker> {
        val controller = MapController::class.java.getDeclaredField("markerManager").apply { isAccessible = true }
            .get(mapComponent) ?: return emptyMap()
        val clusters = controller.javaClass.getMethod("getClusterManager").invoke(controller) as ClusterManager2
        return HashMap(clusters.listeners.markers)
    }

    /** A finger's tap on [marker]'s icon, just above the point it stands on, within the map's view. */
    private fun tap(view: MapView, map: HuaweiMap, marker: SchwarzEmobMarker) {
        val at = map.projection.toScreenLocation(LatLng(marker.position.latitude, marker.position.longitude))
        val x = at.x.toFloat()
        val y = at.y - 2f
        assertTrue("the marker at $at is on the map's view", x >= 0 && x < view.width && y >= 0 && y < view.height)
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
