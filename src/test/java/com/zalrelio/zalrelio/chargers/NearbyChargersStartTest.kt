package com.zalrelio.zalrelio.chargers

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalrelio.common.location.UserLocationProvider_
import com.zalrelio.echarge.EChargeStart.animationsOff
import com.zalrelio.echarge.EChargeStart.hmsCoreInstalled
import com.zalrelio.echarge.EChargeStart.onboardingSeen
import com.zalrelio.echarge.EChargeStart.openEmobility
import com.zalrelio.echarge.EChargeStart.pointEmobilitySdkAtStubServer
import com.zalrelio.echarge.EChargeStart.shown
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import dorvatix.chargelog.texts
import dorvatix.chargers.ChargersFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler

/**
 * The charge points near the user from the start, on a device with Huawei's services (HMS Core installed, as for
 * ChargerDetailStartTest): a guest with a German home store turns the device's location on and lets the app use it
 * (in the device's settings, the app in the background); back in the app, its location provider takes the device's
 * fused location from Huawei's location services (KlLocationProvider's Huawei path). About a kilometre north of Store
 * North, she opens the profile's e-charging item and, the charge points loaded, taps the map's location button: the
 * map's menu lists the back end's charge points nearest first, each with its distance from her.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NearbyChargersStartTest {

    @Test
    fun theMapsMenuListsTheChargePointsNearestFirst() = AppStart().use { start ->
        hmsCoreInstalled()
        EmobilityHandler().register()
        animationsOff(start.app)
        val main = start.toMain()
        // in the device's settings (the app in the background) she turns location on and lets the app use it
        start.cover(main)
        start.waitFor("the app in the background") {
            !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        deviceAt(start.app, 48.2085, 11.6)
        start.uncover(main)
        start.waitFor("the device's location known to the app") { UserLocationProvider_.getInstance_(start.app).userLocation != null }
        pointEmobilitySdkAtStubServer(start.app)
        onboardingSeen()
        val emobility = start.openEmobility(main)
        var chargers: ChargersFragment? = null
        start.waitFor("the charger map with the back end's charge points") {
            chargers = emobility.shown() as? ChargersFragment
            StubServer.received.any { it.path.endsWith("/DE/cps") } && chargers?.binding?.chargersChip?.visibility == View.GONE
        }
        chargers!!.binding!!.locationButton.performClick()

        var rows: List<List<String>> = emptyList()
        start.waitFor("the charge points near her") {
            val list = chargers!!.binding!!.generalMenuView.nearbyBinding.binding.nearbyList
            rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
            list.isShown && rows.size == 2
        }
        start.save(emobility, "echarge-nearby")
        // nearest first, each with her distance to it
        assertEquals(listOf(listOf("945 m", "Store North"), listOf("8 km", "Store Centre")), rows)
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The device's location on and known (GPS), and the app allowed to use it. */
    private fun deviceAt(app: Application, latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                accuracy = 5f
                time = System.currentTimeMillis()
            })
        }
    }
}
