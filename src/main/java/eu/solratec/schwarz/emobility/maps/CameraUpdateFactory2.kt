/*
 * Creates SchwarzEmobCameraUpdate values for a target position. newLatLng leaves zoom null, while
 * newLatLngZoom stores the given zoom. The abstract class has no members, so these companion
 * functions are reached through the class name.
 */
package eu.solratec.schwarz.emobility.maps

import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng

public abstract class CameraUpdateFactory2 {

    companion object {

        fun newLatLng(schwarzEmobLatLng: SchwarzEmobLatLng): SchwarzEmobCameraUpdate {
            return SchwarzEmobCameraUpdate(schwarzEmobLatLng, null)
        }

        fun newLatLngZoom(schwarzEmobLatLng: SchwarzEmobLatLng, zoom: Float): SchwarzEmobCameraUpdate {
            return SchwarzEmobCameraUpdate(schwarzEmobLatLng, zoom)
        }
    }
}
