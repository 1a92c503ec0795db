/*
 * Wraps a map view so the screen can show charge points and move the camera. initMap fetches the
 * map once, wires the click and camera-move callbacks, and creates the cluster overlay with its
 * tap handlers. moveToCurrentLocation turns on the location layer and can animate to the device's
 * position. It uses map!!, so initMap must have completed first. Every camera move here aims
 * 0.0011 degrees of latitude south of the point of interest, which leaves that point north of the
 * camera target.
 */
package dorvatix.map

import android.annotation.SuppressLint
import android.content.Context
import eu.solratec.schwarz.emobility.maps.SchwarzEmobCameraUpdateFactory
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapViewManager
import eu.solratec.schwarz.emobility.maps.location.SchwarzEmobFusedLocationProviderClient
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobPriority
import dorvatix.chargepoint.cluster.ChargePointClusterOverlay
import dorvatix.model.ChargePoint

class MapController(
  mapProvider: SchwarzEmobMapViewManager.Provider,
  private val locationClient: SchwarzEmobFusedLocationProviderClient,
  private val context: Context) {

    private val mapViewManager = mapProvider(context)

    var onChargerClick: (chargePoint: ChargePoint, byUser: Boolean) -> Unit = { _, _ -> }
    var onMapClick: () -> Unit = {}
    var onCameraMoveStarted: () -> Unit = {}

    var map: SchwarzEmobMap? = null
    var clusterManager: ChargePointClusterOverlay? = null

    suspend fun initMap() {
        // Guard so that repeated calls neither register the listeners again nor create a second
        // overlay.
        if (map != null) return

        map = mapViewManager.getMap()

        map!!.setOnMapClickListener { onMapClick() }
        // onCameraMoveStarted and onMapClick are read on every event, so reassigning them later
        // reaches the map.
        map!!.setOnCameraMoveStartedListener { onCameraMoveStarted() }

        clusterManager = ChargePointClusterOverlay(context, map!!).apply {
            // A cluster tap zooms in two levels, for example 12 to 14, on a target shifted south
            // of the cluster.
            onClusterClick = { item ->
                val newZoom = map!!.cameraPosition.zoom + 2f
                val sixtyMeterInDegrees = 0.0011
                val newTarget =
                    item.copy(latitude = item.latitude - sixtyMeterInDegrees)

                map!!.animateCamera(
                    SchwarzEmobCameraUpdateFactory.newLatLngZoom(
                        newTarget,
                        newZoom
                    ), null
                )
            }
            // An item tap reports the charger with byUser = false and recentres without changing
            // the zoom.
            onItemClick = { item ->
                onChargerClick(item, false)
                val sixtyMeterInDegrees = 0.0011
                val newTarget =
                    SchwarzEmobLatLng(item.latitude - sixtyMeterInDegrees, item.longitude)
                map!!.animateCamera(
                    SchwarzEmobCameraUpdateFactory.newLatLng(newTarget)
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun moveToCurrentLocation(animate: Boolean, cancellableCallback: SchwarzEmobMap.CancelableCallback?) {
        // Throws a NullPointerException if initMap has not yet set map.
        map!!.isMyLocationEnabled(true)
        map!!.isMyLocationButtonEnabled(false)
        // With animate false, only the location layer is changed. No location is requested and
        // cancellableCallback is never used.
        if (!animate) return

        val location = locationClient.getCurrentLocation(
            10 * 1_000L, SchwarzEmobPriority.PRIORITY_HIGH_ACCURACY)

        // A null location leaves the camera where it is, and the callback is never invoked.
        location?.let {
            val newLocation = SchwarzEmobLatLng(it.latitude, it.longitude)
            val sixtyMeterInDegrees = 0.0011
            // A fixed zoom is used here, whatever the current zoom.
            val zoom = 16.8f
            val newTarget =
                newLocation.copy(latitude = newLocation.latitude - sixtyMeterInDegrees)

            map!!.animateCamera(
                SchwarzEmobCameraUpdateFactory.newLatLngZoom(
                    newTarget,
                    zoom
                ), cancellableCallback
            )
        }
    }
}
