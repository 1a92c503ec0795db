/*
 * Adapts a bitmap, position, optional title and mutable tag to ClusterItem; ClusterRenderer builds
 * the marker icon from the bitmap and copies the tag onto the marker.
 */
package com.zalrelio.map_commons.googleclustering

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

open class GoogleClusterItem(
    val bitmap: Bitmap,
    var tag: Any?,
    private val title: String? = null,
    private val position: LatLng
) : ClusterItem {

    override fun getPosition(): LatLng {
        return position
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getSnippet(): String {
        return ""
    }
}
