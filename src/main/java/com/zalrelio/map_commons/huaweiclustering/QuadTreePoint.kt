package com.zalrelio.map_commons.huaweiclustering

/**
 * A point on the map that the cluster manager sorts into its grid cells.
 */
interface QuadTreePoint {
    val latitude: Double
    val longitude: Double
}
