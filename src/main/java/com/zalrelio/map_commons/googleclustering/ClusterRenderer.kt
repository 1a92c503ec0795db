package com.zalrelio.map_commons.googleclustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class ClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<GoogleClusterItem>
) :
    DefaultClusterRenderer<GoogleClusterItem>(context, map, clusterManager) {

    /**
     * Last bitmap and its descriptor, so consecutive items with equal bitmaps share one descriptor
     * instead of converting each.
     */
    private var prevBitmap: Bitmap? = null
    private var prevBitmapDescriptor: BitmapDescriptor? = null

    override fun onBeforeClusterItemRendered(
        item: GoogleClusterItem,
        markerOptions: MarkerOptions
    ) {
        // Called before each point on the map is rendered; the descriptor is reused when the
        // bitmap is the same as the previous one (a compare-to-previous-bitmap check)
        if (item.bitmap.sameAs(prevBitmap)) {
            // sameAs(null) is false, so this branch runs only after a descriptor has been cached.
            markerOptions.icon(prevBitmapDescriptor)
        } else {
            prevBitmap = item.bitmap
            // bitmap is non-nullable in GoogleClusterItem, so the descriptor is always refreshed
            // here.
            item.bitmap?.let {
                prevBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(it)
            }
            markerOptions.icon(prevBitmapDescriptor)
        }
    }

    override fun onClusterItemRendered(clusterItem: GoogleClusterItem, marker: Marker) {
        // Using the unique tag to bind the marker to the data
        marker.tag = clusterItem.tag
    }

    /**
     * Every cluster gets the same red, whatever its size.
     */
    override fun getColor(clusterSize: Int): Int {
        return Color.rgb(226, 9, 21)
    }
}
