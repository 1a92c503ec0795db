/*
 * Handles a tap on a single charge point. It first reports the point to the controller's
 * onChargerTapped with isCluster false, then pans the camera, keeping the current zoom, to a
 * target 0.0011 south of the point.
 */
package dorvatix.chargemap

import eu.solratec.schwarz.emobility.maps.CameraUpdateFactory2
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng as EmobilityLatLng
import dorvatix.model.ChargePoint

internal class MapController__ChargePointSelect(private val controller: MapController) : (ChargePoint) -> Unit {

    override fun invoke(chargingPoint: ChargePoint) {
        // onChargerTapped is read at tap time, so any callback assigned after initMap is the one
        // that runs.
        controller.onChargerTapped.invoke(chargingPoint, false)

        val latLng = EmobilityLatLng(chargingPoint.latitude - .0011, chargingPoint.longitude)
        controller.map!!.animateCamera(CameraUpdateFactory2.newLatLng(latLng))
    }
}
