/*
 * Holds a MapView made up front and a GoogleMap that exists only after getMapAsync's callback;
 * because map is lateinit, any member that touches it before then throws. The host forwards its
 * lifecycle calls to the block at the end so the MapView can create, show, pause and free its map.
 * Clustering is optional: setMarkersClustering creates the ClusterManager, and cluster(), clear()
 * and adding cluster items are skipped while it is null.
 */
package com.zalrelio.map_commons.factory

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.zalrelio.map_commons.googleclustering.ClusterRenderer
import com.zalrelio.map_commons.googleclustering.GoogleClusterItem
import com.zalrelio.map_commons.model.CommonProjection
import com.zalrelio.map_commons.model.GoogleProjection
import com.zalrelio.map_commons.model.KlBitmapDescriptor
import com.zalrelio.map_commons.utils.toKlMarker
import com.zalrelio.util.DisplaySize

/**
 * The Google form of KlMap (MapFactory's default), over play-services-maps' MapView and the
 * maps-utils clustering with ClusterRenderer, as HuaweiKlMapImpl is over the Huawei map.
 */
class GoogleKlMapImpl(private val context: Context) : KlMap, MapsLifeCycle {

    private lateinit var map: GoogleMap
    private val mapView: MapView = MapView(context)

    /**
     * Stays null until setMarkersClustering(true, …) runs; once made, it is kept.
     */
    private var clusterManager: ClusterManager<GoogleClusterItem>? = null

    override val cameraPosition: CameraPosition
        get() = map.cameraPosition

    override fun onCreate(bundle: Bundle?) {
        mapView.onCreate(bundle)
    }

    override fun setMapType(mapType: KlMap.Type) {
        // Every type other than SATELLITE maps to the normal road map.
        map.mapType = if (mapType == KlMap.Type.SATELLITE) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
    }

    override fun setMapGesturesEnabled(enabled: Boolean) {
        // Switches the toolbar, zoom buttons and my-location button together.
        with(map.uiSettings) {
            isMapToolbarEnabled = enabled
            isZoomControlsEnabled = enabled
            isMyLocationButtonEnabled = enabled
        }
    }

    /**
     * The caller must already hold a location permission, or the map throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    override fun setMyLocationEnabled(myLocationEnabled: Boolean) {
        map.isMyLocationEnabled = myLocationEnabled
    }

    override fun setMarkersClustering(clusteringEnabled: Boolean, displayMetrics: DisplaySize) {
        // The manager and its renderer are made only once; false, or a repeated true, leaves the
        // current state as it is.
        if (clusteringEnabled && clusterManager == null) {
            clusterManager = ClusterManager<GoogleClusterItem>(context, map).also {
                it.renderer = ClusterRenderer(context, map, it)
            }
        }
    }

    override fun setCompassEnabled(enabled: Boolean) {
        map.uiSettings.isCompassEnabled = enabled
    }

    override fun setOnCameraMoveListener(cameraMoveListener: () -> Unit) {
        map.setOnCameraMoveListener { cameraMoveListener() }
    }

    override fun setOnMapClickListener(onMapClickListener: () -> Unit) {
        map.setOnMapClickListener { onMapClickListener() }
    }

    override fun setOnMarkerClickListener(onMarkerClickListener: (KlMarker?) -> Unit) {
        // Returning true consumes the click, so the map neither centres on the marker nor opens
        // its info window; each click wraps the marker in a new GoogleKlMarkerImpl.
        map.setOnMarkerClickListener { marker ->
            onMarkerClickListener(GoogleKlMarkerImpl(marker))
            true
        }
    }

    override fun setOnMarkerClickListener(onMapMarkerClickListener: KlMap.OnMapMarkerClickListener?) {
        // A null listener changes nothing. Call setMarkersClustering(true, …) first, otherwise no
        // item or cluster listener is installed and the map is handed a null click listener.
        onMapMarkerClickListener?.let { listener ->
            clusterManager?.setOnClusterItemClickListener { item ->
                listener.onMarkerClick(item.toKlMarker())
                true
            }
            clusterManager?.setOnClusterClickListener { cluster ->
                moveCamera(cluster.position, (map.cameraPosition.zoom + 2f).toDouble())
                true
            }
            // The manager becomes the map's only marker-click listener, replacing one set by the
            // other overload.
            map.setOnMarkerClickListener(clusterManager)
        }
    }

    override fun setOnCameraIdleListener(cameraIdleListener: () -> Unit) {
        map.setOnCameraIdleListener { cameraIdleListener() }
    }

    override fun moveCamera(latLng: LatLng, zoomRatio: Float) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomRatio))
    }

    override fun moveCamera(latLng: LatLng, zoomRatio: Double) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomRatio.toFloat()))
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoomRatio: Float) {
        // Tilt and bearing are reset to 0 here.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(latitude, longitude), zoomRatio, 0f, 0f)))
    }

    override fun moveCamera(latLng: LatLng, zoomRatio: Float, bearing: Int, tilt: Int) {
        // CameraPosition takes tilt before bearing, the reverse of this method's parameter order.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, zoomRatio, tilt.toFloat(), bearing.toFloat())))
    }

    /**
     * Wraps the projection for the camera as it is at call time.
     */
    override fun getProjection(): CommonProjection? = GoogleProjection(map.projection)

    override fun getCameraMinZoomLevel(): Float = map.minZoomLevel

    override fun getMapView(): View = mapView

    override fun getMapAsync(onMapReady: (KlMap) -> Unit) {
        // The map is stored before onMapReady runs, so the callback can already use every map
        // method.
        mapView.getMapAsync {
            map = it
            onMapReady(this)
        }
    }

    override fun addMarker(klMarker: com.zalrelio.map_commons.model.KlMarker): KlMarker? {
        // Any other descriptor gives a null icon, which the map draws as its default marker.
        val icon = when (val desc = klMarker.klBitmapDescriptor) {
            is KlBitmapDescriptor.KlBitmap -> BitmapDescriptorFactory.fromBitmap(desc.bitmap)
            is KlBitmapDescriptor.Resource -> BitmapDescriptorFactory.fromResource(desc.resource)
            else -> null
        }
        val marker = map.addMarker(MarkerOptions().position(LatLng(klMarker.latitude, klMarker.longitude)).icon(icon))
        // A null from addMarker gives null instead of a wrapper.
        return marker?.let(::GoogleKlMarkerImpl)
    }

    override fun addClusterKlMarker(klMarker: com.zalrelio.map_commons.model.KlMarker): com.zalrelio.map_commons.model.KlMarker? {
        // A marker without an icon yields no item: it is neither added nor returned.
        val clusterItem = klMarker.icon?.let {
            GoogleClusterItem(it, klMarker.tag, position = LatLng(klMarker.latitude, klMarker.longitude))
        }
        // Without a manager the item is still built and returned, but never shown.
        clusterManager?.run {
            (renderer as? ClusterRenderer)?.minClusterSize = 2
            clusterItem?.let(::addItem)
        }
        return clusterItem?.toKlMarker()
    }

    /**
     * Added or cleared items show on the map only after this redraw.
     */
    override fun cluster() {
        clusterManager?.cluster()
    }

    override fun clearMap() {
        // Removes everything drawn on the map, including markers from addMarker; clear() only
        // empties the cluster items.
        map.clear()
    }

    override fun clear() {
        clusterManager?.clearItems()
    }

    override fun setOnMapLoadedCallback(mapLoadedListener: KlMap.MapLoadedListener) {
        map.setOnMapLoadedCallback { mapLoadedListener.onMapLoaded() }
    }

    override fun animateCamera(zoomRatio: Float) {
        // Changes only the zoom, keeping target, tilt and bearing.
        map.animateCamera(CameraUpdateFactory.zoomTo(zoomRatio))
    }

    override fun animateCamera(location: Location, zoom: Float, bearing: Float, tilt: Float) {
        map.animateCamera(CameraUpdateFactory.newCameraPosition(
            CameraPosition(LatLng(location.latitude, location.longitude), zoom, tilt, bearing)))
    }

    override fun animateCamera(latLngBounds: LatLngBounds, padding: Int) {
        // Padding is in pixels; this update needs the map view laid out first, or the map throws.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoomRatio: Float?) {
        // Null keeps the current zoom and only moves the centre.
        if (zoomRatio == null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoomRatio))
        }
    }

    override fun animateCamera(latLng: LatLng, zoom: Float) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    override fun onResume() = mapView.onResume()

    override fun onPause() = mapView.onPause()

    override fun onStart() = mapView.onStart()

    override fun onStop() = mapView.onStop()

    override fun onDestroy() = mapView.onDestroy()

    override fun onSaveInstanceState(bundle: Bundle) = mapView.onSaveInstanceState(bundle)

    override fun onLowMemory() = mapView.onLowMemory()

    override fun onEnterAmbient(bundle: Bundle?) = mapView.onEnterAmbient(bundle)
}
