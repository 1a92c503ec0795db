/*
 * Keeps the items in one list and the markers it drew in another; cluster() rebuilds every marker
 * from the items at the current zoom, and camera-idle events call it. Each marker's tag holds
 * either its lone item or the whole cluster, which onMarkerClick uses to route taps. Adding items
 * draws nothing until the next cluster() or camera stop.
 */
package com.zalrelio.map_commons.huaweiclustering

import android.content.Context
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import kotlin.math.floor
import kotlin.math.pow

/**
 * Groups the items of a Huawei map into clusters: the world is cut into a grid whose cells halve
 * with every zoom level, and the items of one cell form a cluster when there are at least
 * minClusterSize of them; otherwise each is shown on its own. Clusters are drawn again when the
 * camera stops.
 */
internal class ClusterManager<T : ClusterItem>(
    private val context: Context,
    private val map: HuaweiMap
) : HuaweiMap.OnCameraIdleListener {

    interface Callbacks<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
        fun onClusterItemClick(clusterItem: T): Boolean
    }

    private val items = mutableListOf<T>()
    private val markers = mutableListOf<Marker>()
    /**
     * With the default of 1, every non-empty grid cell becomes one cluster.
     */
    private var minClusterSize = 1
    private var callbacks: Callbacks<T>? = null

    /**
     * Takes over the map's camera-idle and marker-click listeners; setting either elsewhere
     * disconnects this manager.
     */
    init {
        map.setOnCameraIdleListener(this)
        map.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
    }

    fun setMinClusterSize(size: Int) {
        minClusterSize = size
    }

    fun setCallbacks(callbacks: Callbacks<T>) {
        this.callbacks = callbacks
    }

    fun addItem(item: T) {
        items.add(item)
    }

    fun clearItems() {
        items.clear()
        // Drawn markers are removed at once rather than at the next camera stop.
        removeMarkers()
    }

    override fun onCameraIdle() {
        cluster()
    }

    /**
     * Draws the clusters for the current zoom level.
     */
    fun cluster() {
        removeMarkers()
        clusters(map.cameraPosition.zoom).forEach { cluster ->
            val single = cluster.items.singleOrNull()
            val marker = map.addMarker(
                MarkerOptions()
                    .position(LatLng(cluster.latitude, cluster.longitude))
                    .icon(cluster.items.first().bitmap?.let(BitmapDescriptorFactory::fromBitmap))
            ) ?: return@forEach
            // A one-item cluster is tagged with its item, so a tap on it reaches
            // onClusterItemClick.
            marker.tag = single ?: cluster
            markers.add(marker)
        }
    }

    fun clusters(zoom: Float): List<Cluster<T>> {
        // Example: zoom 3 gives 16 cells, each 11.25° of latitude by 22.5° of longitude; an item
        // at 52.5, 13.4 falls in row 3 and column 8, the cell with north 56.25 and west 0.
        val cells = 2.0 * 2.0.pow(zoom.toDouble())
        val latStep = 180.0 / cells
        val lngStep = 360.0 / cells
        return items.groupBy { floor((90.0 - it.latitude) / latStep) to floor((it.longitude + 180.0) / lngStep) }
            .flatMap { (cell, cellItems) ->
                val north = 90.0 - cell.first * latStep
                val west = cell.second * lngStep - 180.0
                // A cell with enough items becomes one cluster, placed at the mean of its items'
                // coordinates.
                if (cellItems.size >= minClusterSize) {
                    listOf(
                        Cluster(
                            cellItems.sumOf { it.latitude } / cellItems.size,
                            cellItems.sumOf { it.longitude } / cellItems.size,
                            cellItems, north, west, north - latStep, west + lngStep
                        )
                    )
                } else {
                    cellItems.map { Cluster(it.latitude, it.longitude, listOf(it), north, west, north - latStep, west + lngStep) }
                }
            }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onMarkerClick(marker: Marker): Boolean {
        // With no callbacks or an unknown tag it returns false, leaving the click to the map's
        // default handling.
        val callbacks = callbacks ?: return false
        return when (val tag = marker.tag) {
            is Cluster<*> -> callbacks.onClusterClick(tag as Cluster<T>)
            is ClusterItem -> callbacks.onClusterItemClick(tag as T)
            else -> false
        }
    }

    private fun removeMarkers() {
        markers.forEach { it.remove() }
        markers.clear()
    }
}
