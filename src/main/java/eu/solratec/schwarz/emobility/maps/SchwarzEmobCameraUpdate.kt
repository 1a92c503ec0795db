/*
 * Camera target: a required position plus an optional zoom, null when unset.
 */
package eu.solratec.schwarz.emobility.maps

import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng

public data class SchwarzEmobCameraUpdate(
        val schwarzEmobLatLng: SchwarzEmobLatLng,
        val zoom: Float?,
)
