/*
 * Lets the charger map screen drive the host's map without knowing its implementation. The screen
 * adds markers, moves the camera, and reads the camera position and visible region. It also
 * registers idle, move-start, map-click and marker-click listeners. CameraCallback declares no
 * members.
 */
package eu.solratec.schwarz.emobility.maps

import eu.solratec.schwarz.emobility.maps.model.CameraPositionInfo
import eu.solratec.schwarz.emobility.maps.model.MarkerOptions2
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobMarker

/**
 * The host's map, as the charger map screen drives it.
 */
interface SchwarzEmobMap {
    interface CameraCallback

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: SchwarzEmobMarker): Boolean
    }

    /**
     * The marker comes back nullable, so callers must handle null.
     */
    fun addMarker(marker: MarkerOptions2): SchwarzEmobMarker?

    /**
     * The callback defaults to none.
     */
    fun animateCamera(schwarzEmobCameraUpdate: CameraUpdate, listener: CameraCallback? = null)

    fun clear()

    fun getCameraPosition(): CameraPositionInfo

    fun getProjection(): VisibleRegionProvider

    fun isMyLocationButtonEnabled(enabled: Boolean)

    fun isMyLocationEnabled(enabled: Boolean)

    fun setOnCameraIdleListener(listener: OnCameraIdleListener)

    fun setOnCameraMoveStartedListener(listener: () -> Unit)

    fun setOnMapClickListener(listener: () -> Unit)

    fun setOnMarkerClickListener(listener: OnMarkerClickListener)
}
