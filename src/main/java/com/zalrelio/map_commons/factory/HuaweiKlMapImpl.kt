/*
 * Adapts a Huawei Mobile Services map to the KlMap interface. It sets the API key, initializes the
 * SDK and builds a MapView, then passes lifecycle calls to that view and camera, marker and
 * listener calls to the HuaweiMap. Google LatLng, LatLngBounds and CameraPosition values are
 * converted to Huawei types on the way in and back on the way out. The HuaweiMap is assigned only
 * inside a getMapAsync callback, reached from getMapAsync or onCreate, so every map-backed method
 * must run after that callback. Clustered markers go through an optional ClusterManager, which
 * setMarkersClustering must create before addClusterKlMarker or the listener-based
 * setOnMarkerClickListener can use it.
 */
package com.zalrelio.map_commons.factory

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.MarkerOptions
import com.zalrelio.common.CoreConfig_
import com.zalrelio.map_commons.huaweiclustering.Cluster
import com.zalrelio.map_commons.huaweiclustering.ClusterManager
import com.zalrelio.map_commons.huaweiclustering.HuaweiClusterItem
import com.zalrelio.map_commons.model.CommonProjection
import com.zalrelio.map_commons.model.HesProjectionImpl
import com.zalrelio.map_commons.model.KlBitmapDescriptor
import com.zalrelio.map_commons.utils.toHuaweiLatLng
import com.zalrelio.map_commons.utils.toHuaweiLatLngBounds
import com.zalrelio.map_commons.utils.toKlMarker
import com.zalrelio.util.DisplaySize

class HuaweiKlMapImpl(
    private val context: Context
) : BaseKlMap() {

    /**
     * Set only in a getMapAsync callback; any map-backed override called before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var map: HuaweiMap
    private val mapView: MapView

    private var onMapReadyListener: KlMap.OnMapReadyListener? = null
    /**
     * Stays null until setMarkersClustering(true); while it is null, cluster, clear and the
     * cluster callbacks do nothing.
     */
    private var clusterManager: ClusterManager<HuaweiClusterItem>? = null

    init {
        // The key is set before initialize runs, so the SDK starts with it.
        MapsInitializer.setApiKey(CoreConfig_.getInstance_(context).hmsMapApiKey)
        MapsInitializer.initialize(context)
        // The map view is created only after the SDK has been initialized
        mapView = MapView(context)
    }

    override fun setMapType(mapType: KlMap.Type) {
        // SATELLITE selects map type 2; every other KlMap.Type falls back to 1.
        if (mapType == KlMap.Type.SATELLITE) {
            map.mapType = 2
        } else {
            map.mapType = 1
        }
    }

    override fun setMapGesturesEnabled(enabled: Boolean) {
        // One flag drives the toolbar, the zoom controls and the my-location button together; no
        // gesture setting is changed here.
        with(map.uiSettings) {
            isMapToolbarEnabled = enabled
            isZoomControlsEnabled = enabled
            isMyLocationButtonEnabled = enabled
        }
    }

    override fun setMyLocationEnabled(myLocationEnabled: Boolean) {
        map.isMyLocationEnabled = myLocationEnabled
    }

    override fun setMarkersClustering(clusteringEnabled: Boolean, displayMetrics: DisplaySize) {
        if (clusteringEnabled) {
            // The manager is built once and then reused; later calls, including calls with false,
            // leave it as it is.
            if (clusterManager == null) {
                clusterManager = ClusterManager(context, map)
            }
        }
    }

    override fun addClusterKlMarker(klMarker: com.zalrelio.map_commons.model.KlMarker): com.zalrelio.map_commons.model.KlMarker? {
        // A marker without an icon yields no cluster item, so nothing is added and null is
        // returned.
        val clusterItem = klMarker.icon?.let {
            HuaweiClusterItem(
                it,
                klMarker.tag,
                position = com.huawei.hms.maps.model.LatLng(klMarker.latitude, klMarker.longitude)
            )
        }
        // The minimum cluster size is applied again on each add. Without a manager the item is not
        // added, but the converted marker is still returned.
        clusterManager?.run {
            setMinClusterSize(2)
            clusterItem?.let(::addItem)
        }
        return clusterItem?.toKlMarker()
    }

    override fun addMarker(klMarker: com.zalrelio.map_commons.model.KlMarker): KlMarker? {
        // Descriptor types other than a bitmap or a resource leave the icon null.
        val bitmapDescriptor = when (val desc = klMarker.klBitmapDescriptor) {
            is KlBitmapDescriptor.KlBitmap -> BitmapDescriptorFactory.fromBitmap(desc.bitmap)
            is KlBitmapDescriptor.Resource -> BitmapDescriptorFactory.fromResource(desc.resource)
            else -> null
        }
        val marker = map.addMarker(
            MarkerOptions()
                .position(com.huawei.hms.maps.model.LatLng(klMarker.latitude, klMarker.longitude))
                .icon(bitmapDescriptor)
        )

        // Null when the map returns no marker.
        return marker?.let(::HuaweiKlMarkerImpl)
    }
    override fun cluster() {
        clusterManager?.cluster()
    }

    /**
     * Removes cluster items only; markers added through addMarker stay until clearMap.
     */
    override fun clear() {
        clusterManager?.clearItems()
    }

    override fun clearMap() {
        map.clear()
    }

    override fun setOnCameraIdleListener(cameraIdleListener: () -> Unit) {
        map.setOnCameraIdleListener(cameraIdleListener)
    }

    override fun setOnCameraMoveListener(cameraMoveListener: () -> Unit) {
        map.setOnCameraMoveListener(cameraMoveListener)
    }

    override fun setCompassEnabled(enabled: Boolean) {
        map.uiSettings.isCompassEnabled = enabled
    }

    override fun setOnMapClickListener(onMapClickListener: () -> Unit) {
        // The clicked position is dropped, so the listener only learns that a click happened.
        map.setOnMapClickListener {
            onMapClickListener()
        }
    }

    override fun getMapAsync(onMapReady: (KlMap) -> Unit) {
        // map is assigned before the callback runs, so onMapReady can call any method of this
        // object.
        mapView.getMapAsync {
            this.map = it
            onMapReady.invoke(this)
        }
    }

    override fun getMapView(): View = mapView

    override fun onCreate(bundle: Bundle?) {
        mapView.onCreate(bundle)
        // The map is resolved here as well, and onMapReadyListener is notified if one is set.
        mapView.getMapAsync {
            this.map = it
            onMapReadyListener?.onMapReady(this)
        }
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        mapView.onSaveInstanceState(bundle)
    }

    override fun getCameraMinZoomLevel(): Float = map.minZoomLevel

    override fun onEnterAmbient(bundle: Bundle?) {
        mapView.onEnterAmbient(bundle)
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    /**
     * The Double zoom is narrowed to Float, so 15.0 becomes 15f.
     */
    override fun moveCamera(latLng: LatLng, zoomRatio: Double) {
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng.toHuaweiLatLng(), zoomRatio.toFloat()
            )
        )
    }

    /**
     * Tilt and bearing are reset to 0, unlike the overload that takes them.
     */
    override fun moveCamera(latitude: Double, longitude: Double, zoomRatio: Float) {
        map.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(latitude, longitude).toHuaweiLatLng(), zoomRatio, 0f, 0f
                )
            )
        )
    }

    override fun moveCamera(latLng: LatLng, zoomRatio: Float, tilt: Int, bearing: Int) {
        map.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    latLng.toHuaweiLatLng(), zoomRatio, tilt.toFloat(), bearing.toFloat()
                )
            )
        )
    }

    override fun setOnMarkerClickListener(listener: KlMap.OnMapMarkerClickListener?) {
        // A null listener leaves earlier callbacks in place. Callbacks attach only if
        // clusterManager already exists.
        listener?.apply {
            clusterManager?.setCallbacks(object : ClusterManager.Callbacks<HuaweiClusterItem> {
                override fun onClusterItemClick(clusterItem: HuaweiClusterItem): Boolean {
                    listener.onMarkerClick(clusterItem.toKlMarker())
                    return true
                }

                override fun onClusterClick(cluster: Cluster<HuaweiClusterItem>): Boolean {
                    // Zooms two levels in on the cluster, so zoom 12 becomes 14 centred on its
                    // position; returning true consumes the click.
                    val zoomUpdate = map.cameraPosition.zoom + 2f
                    moveCamera(LatLng(cluster.latitude, cluster.longitude), zoomUpdate.toDouble())
                    return true
                }
            })
        }
    }

    override fun setOnMarkerClickListener(onMarkerClickListener: (KlMarker?) -> Unit) {
        // Each click wraps the Huawei marker in a new HuaweiKlMarkerImpl; returning true consumes
        // the event.
        map.setOnMarkerClickListener { marker ->
            onMarkerClickListener(HuaweiKlMarkerImpl(marker))
            true
        }
    }

    override fun getProjection(): CommonProjection? {
        return HesProjectionImpl.getProjection(map.projection)
    }

    override fun setOnMapLoadedCallback(mapLoadedListener: KlMap.MapLoadedListener) {
        map.setOnMapLoadedCallback {
            mapLoadedListener.onMapLoaded()
        }
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoomRatio: Float?) {
        // A null zoom pans the camera and keeps the current zoom level.
        if (zoomRatio == null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude).toHuaweiLatLng()))
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude).toHuaweiLatLng(), zoomRatio))
        }
    }

    override fun animateCamera(zoomRatio: Float) {
        map.animateCamera(CameraUpdateFactory.zoomTo(zoomRatio))
    }

    override fun animateCamera(latLng: LatLng, zoom: Float) {
        with(CameraPosition.Builder()) {
            target(latLng.toHuaweiLatLng())
            zoom(zoom)
            map.animateCamera(CameraUpdateFactory.newCameraPosition(build()))
        }
    }

    override fun moveCamera(latLng: LatLng, zoomRatio: Float) =
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng.toHuaweiLatLng(), zoomRatio))

    override fun animateCamera(latLngBounds: LatLngBounds, padding: Int) {
        // The padding is the space in pixels kept between the bounds and the view edges.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.toHuaweiLatLngBounds(), padding))
    }

    override fun animateCamera(location: Location, zoom: Float, bearing: Float, tilt: Float) {
        with(CameraPosition.Builder()) {
            target(LatLng(location.latitude, location.longitude).toHuaweiLatLng())
            zoom(zoom)
            bearing(bearing)
            tilt(tilt)
            map.animateCamera(CameraUpdateFactory.newCameraPosition(build()))
        }
    }

    override val cameraPosition: com.google.android.gms.maps.model.CameraPosition get() {
        // The return inside apply exits the getter. The Huawei fields are copied into a Google
        // CameraPosition in the same target, zoom, tilt, bearing order.
        map.cameraPosition.apply {
            return com.google.android.gms.maps.model.CameraPosition(
                LatLng(target.latitude, target.longitude), zoom, tilt, bearing
            )
        }
    }
}
