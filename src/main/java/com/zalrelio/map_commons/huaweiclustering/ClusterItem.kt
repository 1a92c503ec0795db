/*
 * A clusterable point: quad-tree coordinates plus a nullable bitmap and title.
 */
package com.zalrelio.map_commons.huaweiclustering

import android.graphics.Bitmap

interface ClusterItem: QuadTreePoint {
    override val latitude: Double
    override val longitude: Double
    val bitmap: Bitmap?
    val title: String?
}
