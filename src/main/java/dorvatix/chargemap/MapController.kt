/*
 * Owns the map instance. initMap obtains the map once from the view provider's factory, wires
 * click and camera-move listeners, and creates a marker manager whose cluster and marker taps go
 * to the two action classes. initMap must finish before centerOnMyLocation or those actions run,
 * because they dereference map with `!!`. centerOnMyLocation turns on the location layer and can
 * animate to the device position.
 */
package dorvatix.chargemap

import android.content.Context
import eu.solratec.schwarz.emobility.maps.CameraUpdateFactory2
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap as EmobilityMap
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapView as EmobilityMapView
import eu.solratec.schwarz.emobility.maps.location.FusedLocationClient
import eu.solratec.schwarz.emobility.maps.model.LocationPriority
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng as EmobilityLatLng
import dorvatix.map.ChargerMapController
import dorvatix.model.ChargePoint

class MapController(mapProvider: EmobilityMapView.MapViewProvider,
                             val locationProvider: FusedLocationClient,
                             private val context: Context) {

    /**
     * Built once at construction; initMap later fetches the map from it.
     */
    val mapFactory = mapProvider.invoke(context)
    var map: EmobilityMap? = null

    internal var markerManager: ChargerMapController? = null

    var onMapClick: () -> Unit = {}
    var onChargerTapped: (chargePoint: ChargePoint, isCluster: Boolean) -> Unit = { _, _ -> }
    var onCameraMoveStarted: () -> Unit = {}

    /**
     * Returns early when the map already exists, so calling it again neither refetches nor
     * registers listeners twice.
     */
    suspend fun initMap() {
        if (map != null) return

        map = mapFactory.getMap()
        val map = map!!

        // onMapClick is wrapped in a lambda, so a later reassignment takes effect.
        // onCameraMoveStarted, by contrast, is passed by value below, so reassigning it after
        // initMap has no effect.
        map.setOnMapClickListener {
            onMapClick.invoke()
        }
        map.setOnCameraMoveStartedListener(onCameraMoveStarted)
        markerManager = ChargerMapController(context, map).also {
            it.onClusterClick = MapController__Cameraoffset(this)
            it.onMarkerClick = MapController__ChargePointSelect(this)
        }
    }

    /**
     * Always enables the my-location layer and hides its button. The return inside the inline
     * apply exits the whole function, so with animate false no location is fetched.
     */
    suspend fun centerOnMyLocation(animate: Boolean, callback: EmobilityMap.CameraCallback?) {
        map!!.apply {
            isMyLocationEnabled(true)
            isMyLocationButtonEnabled(false)

            if (!animate) return

            val location = locationProvider.getCurrentLocation(10000L, LocationPriority.PRIORITY_HIGH_ACCURACY)
            // With no location, the camera stays put and callback is never invoked.
            if (location != null) {
                val latLng = EmobilityLatLng(location.latitude, location.longitude)
                val currentLocationLatLng = latLng.copy(latLng.latitude - .0011, latLng.longitude)

                // Uses a fixed zoom of 16.8 and the same 0.0011 southward offset as the tap
                // actions.
                val newLatLngZoom = CameraUpdateFactory2.newLatLngZoom(currentLocationLatLng, 16.8f)

                animateCamera(newLatLngZoom, callback)
            }
        }
    }
}
