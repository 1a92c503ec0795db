/*
 * Declares one map contract that MapFactory fulfils with either a Huawei or a Google
 * implementation, so callers drive either map through the same calls. It covers lifecycle through
 * onCreate, readiness through getMapAsync or setOnMapLoadedCallback, camera moves and animations,
 * markers with optional clustering, and click, move and idle listeners. Both back ends take
 * coordinates and camera state as the Google model types LatLng, LatLngBounds and CameraPosition.
 */
package com.zalrelio.map_commons.factory

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresPermission
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zalrelio.map_commons.model.CommonProjection
import com.zalrelio.util.DisplaySize

/**
 * A class that abstracts initialisization and configuration of Google or Huawei Map.
 */
interface KlMap {
    enum class Type {
        SATELLITE,
        NORMAL
    }

    val cameraPosition: CameraPosition

    fun onCreate(bundle: Bundle?)

    fun setMapType(mapType: Type)

    fun setMapGesturesEnabled(enabled: Boolean)

    /**
     * Callers must hold coarse or fine location permission before calling; the annotation lets
     * lint flag calls made without either.
     */
    @RequiresPermission(anyOf = [ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION])
    fun setMyLocationEnabled(myLocationEnabled: Boolean)

    fun setMarkersClustering(clusteringEnabled: Boolean, displayMetrics: DisplaySize)

    fun setCompassEnabled(enabled: Boolean)

    fun setOnCameraMoveListener(cameraMoveListener: () -> Unit)

    fun setOnMapClickListener(onMapClickListener: () -> Unit)

    /**
     * The lambda receives this package's marker type and may get null; the overload taking
     * OnMapMarkerClickListener instead works with the model KlMarker and returns a Boolean.
     */
    fun setOnMarkerClickListener(onMarkerClickListener: (KlMarker?) -> Unit)

    fun setOnCameraIdleListener(cameraIdleListener: () -> Unit)

    fun moveCamera(latLng: LatLng, zoomRatio: Float)

    fun moveCamera(latLng: LatLng, zoomRatio: Double)

    fun moveCamera(latitude: Double, longitude: Double, zoomRatio: Float)

    fun moveCamera(latLng: LatLng, zoomRatio: Float, bearing: Int, tilt: Int)

    fun getProjection(): CommonProjection?

    // TODO: Use 'get' instead of method
    fun getCameraMinZoomLevel(): Float

    // TODO: Use 'get' instead of method
    fun getMapView(): View

    fun getMapAsync(onMapReady: (KlMap) -> Unit)

    /**
     * Takes the model KlMarker and returns this package's KlMarker, or null.
     */
    fun addMarker(klMarker: com.zalrelio.map_commons.model.KlMarker): KlMarker?

    fun addClusterKlMarker(klMarker: com.zalrelio.map_commons.model.KlMarker): com.zalrelio.map_commons.model.KlMarker?

    fun cluster()

    fun clearMap()

    fun setOnMapLoadedCallback(mapLoadedListener: MapLoadedListener)

    fun interface MapLoadedListener {
        fun onMapLoaded()
    }

    fun setOnMarkerClickListener(onMapMarkerClickListener: OnMapMarkerClickListener?)

    fun interface OnMapMarkerClickListener {
        fun onMarkerClick(marker: com.zalrelio.map_commons.model.KlMarker?): Boolean
    }

    fun interface OnMapReadyListener {
        fun onMapReady(map: KlMap)
    }

    fun animateCamera(zoomRatio: Float)

    fun animateCamera(location: Location, zoom: Float, bearing: Float, tilt: Float)

    fun animateCamera(latLngBounds: LatLngBounds, padding: Int)

    /**
     * zoomRatio is nullable here, unlike in the other overloads.
     */
    fun animateCamera(latitude: Double, longitude: Double, zoomRatio: Float?)

    fun animateCamera(latLng: LatLng, zoom: Float)

    fun clear()
}
