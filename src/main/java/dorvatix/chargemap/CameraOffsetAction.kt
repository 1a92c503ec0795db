/*
 * Handles a tap on a marker cluster by zooming the map in two levels and animating the camera to a
 * target 0.0011 south of the tapped position.
 */
package dorvatix.chargemap

import eu.solratec.schwarz.emobility.maps.CameraUpdateFactory2
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng as EmobilityLatLng

internal class MapController__Cameraoffset(private val controller: MapController) : (EmobilityLatLng) -> Unit {

    override fun invoke(latLng: EmobilityLatLng) {
        // The map must already be set by initMap, or `!!` throws; a camera zoom of 12.5, for
        // example, becomes 14.5.
        val nextCoveredZoomLevel = controller.map!!.getCameraPosition().zoom + 2
        // Only the latitude moves, e.g. 48.1000 becomes 48.0989, while the longitude stays the
        // same.
        val offsetLatLng = latLng.copy(latLng.latitude - .0011, latLng.longitude)
        val newLatLngZoom = CameraUpdateFactory2.newLatLngZoom(offsetLatLng, nextCoveredZoomLevel)
        controller.map!!.animateCamera(newLatLngZoom, null)
    }
}
