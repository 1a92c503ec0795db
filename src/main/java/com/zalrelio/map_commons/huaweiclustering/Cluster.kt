/*
 * Holds a cluster's centre, its items and a north/west/south/east box used for hit tests.
 */
package com.zalrelio.map_commons.huaweiclustering

internal data class Cluster<out T : ClusterItem>(
    val latitude: Double,
    val longitude: Double,
    val items: List<T>,
    private val north: Double,
    private val west: Double,
    private val south: Double,
    private val east: Double,
) {
    /**
     * Bounds are inclusive: with west 10 and east 20, longitude 20 counts as inside.
     */
    fun contains(latitude: Double, longitude: Double): Boolean {
        val isIn = longitude <= east && west <= longitude &&
                latitude <= north && latitude >= south

        return isIn
    }
}
