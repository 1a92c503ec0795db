package com.zalrelio.zalrelio.chargers

import com.zalrelio.echarge.EChargeStart.animationsOff
import com.zalrelio.echarge.EChargeStart.hmsCoreInstalled
import com.zalrelio.echarge.EChargeStart.onboardingSeen
import com.zalrelio.echarge.EChargeStart.openEmobility
import com.zalrelio.echarge.EChargeStart.pointEmobilitySdkAtStubServer
import com.zalrelio.echarge.EChargeStart.searchResult
import com.zalrelio.echarge.EChargeStart.shown
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import dorvatix.chargelog.texts
import dorvatix.chargemap.MapController
import dorvatix.chargers.ChargersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler

/**
 * A charger's detail from the start, on a device without Google's services and with Huawei's (HMS Core installed):
 * the app's own service check (map_commons' CheckServiceAvailability) picks the Huawei map for the e-charging map
 * (EMobilityMapProvider), which is ready once the map view hands it over, so the charger map loads the back end's
 * charge points. A guest with a German home store opens the profile's e-charging item; the map's search finds
 * "Store North", and its tap opens the charger's detail with the connectors the back end gives for that charge point.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChargerDetailStartTest {

    @Test
    fun aSearchResultOpensTheChargersDetailWithItsConnectors() = AppStart().use { start ->
        hmsCoreInstalled()
        EmobilityHandler().register()
        animationsOff(start.app)
        val main = start.toMain()
        pointEmobilitySdkAtStubServer(start.app)
        onboardingSeen()

        val emobility = start.openEmobility(main)
        var map: ChargersFragment? = null
        start.waitFor("the charger map with the back end's charge points") {
            map = emobility.shown() as? ChargersFragment
            map?.binding != null && map!!.chargePointsOnMap() == 2
        }
        start.save(emobility, "echarge-detail-map")

        start.searchResult(emobility, "North", "Store North").performClick()

        var detail: List<String> = emptyList()
        start.waitFor("the charger's detail") {
            val sheet = (emobility.shown() as? ChargersFragment)?.binding?.detailView
            detail = sheet?.takeIf { it.isShown }?.let { texts(it) }.orEmpty()
            detail.contains("Store North")
        }
        start.save(emobility, "echarge-detail")
        // the connector the back end gives for that charge point (type and power), none of the other's
        assertTrue(detail.toString(), detail.contains("CHAdeMO · 50 kW"))
        assertFalse(detail.toString(), detail.any { "22 kW" in it || "150 kW" in it })
        assertTrue(StubServer.received.any { it.path.endsWith("/DE/cp/cp-2") })
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The charge points the map's controller holds, loaded from the back end. */
    private fun ChargersFragment.chargePointsOnMap(): Int {
        val markers = MapController::class.java.getDeclaredField("markerManager").apply { isAccessible = true }
            .get(mapComponent) ?: return 0
        return (markers.javaClass.getMethod("getChargePoints").invoke(markers) as List<*>?)?.size ?: 0
    }
}
