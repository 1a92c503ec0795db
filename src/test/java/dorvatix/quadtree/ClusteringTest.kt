/*
 * Exercises ClusterManager2 without drawing anything: NoMap answers every map call with nothing,
 * and points are inserted directly into the manager's index tree. ViewportTask.doInBackground runs
 * on the test thread to compute clusters for given bounds and a zoom level. The results are
 * checked for grouping, mean position, date-line handling and the minimum cluster size. The last
 * test checks WorldIndex's tree on its own: node splitting, refused inserts and queries on box
 * edges.
 */
package dorvatix.quadtree

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.emobility.maps.CameraUpdate
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap
import eu.solratec.schwarz.emobility.maps.VisibleRegionProvider
import eu.solratec.schwarz.emobility.maps.model.CameraPositionInfo
import eu.solratec.schwarz.emobility.maps.model.MarkerOptions2
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLngBounds
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobMarker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The charger map's grid clustering over the world quadtree. */
@RunWith(RobolectricTestRunner::class)
class ClusteringTest {

    private class Point(val lat: Double, val lng: Double) : ClusterItem2 {
        override fun latitude() = lat
        override fun longitude() = lng
        /**
         * The coordinates as title are enough to tell points apart in failure messages.
         */
        override fun getTitle() = "$lat,$lng"
    }

    /** The map as the clustering sees it: nothing is drawn in these tests. */
    private object NoMap : SchwarzEmobMap {
        override fun addMarker(marker: MarkerOptions2): SchwarzEmobMarker? = null
        override fun animateCamera(schwarzEmobCameraUpdate: CameraUpdate, listener: SchwarzEmobMap.CameraCallback?) {}
        override fun clear() {}
        /**
         * error throws if clustering ever asks for the camera or projection, so such a dependency
         * would fail these tests.
         */
        override fun getCameraPosition(): CameraPositionInfo = error("not used")
        override fun getProjection(): VisibleRegionProvider = error("not used")
        override fun isMyLocationButtonEnabled(enabled: Boolean) {}
        override fun isMyLocationEnabled(enabled: Boolean) {}
        override fun setOnCameraIdleListener(listener: SchwarzEmobMap.OnCameraIdleListener) {}
        override fun setOnCameraMoveStartedListener(listener: () -> Unit) {}
        override fun setOnMapClickListener(listener: () -> Unit) {}
        override fun setOnMarkerClickListener(listener: SchwarzEmobMap.OnMarkerClickListener) {}
    }

    /**
     * Points go straight into the quadtree, not through any add method of the manager.
     */
    private fun manager(vararg points: Point) = ClusterManager2(ApplicationProvider.getApplicationContext(), NoMap).apply {
        points.forEach { index.tree.insert(it) }
    }

    /**
     * Takes south, west, north, east; an east value below west marks a box across the date line.
     */
    private fun bounds(south: Double, west: Double, north: Double, east: Double) = object : SchwarzEmobLatLngBounds {
        override fun getNortheast() = SchwarzEmobLatLng(north, east)
        override fun getSouthwest() = SchwarzEmobLatLng(south, west)
    }

    @Test
    fun chargersInOneGridCellBecomeOneClusterAtTheirMeanAndOthersStayApart() {
        // zoom 3: 16 cells a side, 11.25° of latitude by 22.5° of longitude
        val munich = Point(48.1, 11.5)
        val augsburg = Point(48.3, 10.9)
        val lisbon = Point(38.7, -9.1)
        // Munich and Augsburg both fall in the cell 45°–56.25° N, 0°–22.5° E, while Lisbon lies in
        // the cell 33.75°–45° N, −22.5°–0°, so two clusters result.
        val clusters = manager(munich, augsburg, lisbon).ViewportTask(bounds(30.0, -20.0, 55.0, 20.0), 3f).doInBackground()

        assertEquals(2, clusters.size)
        val bavaria = clusters.single { it.items.size == 2 }
        // The mean of the members: (48.1 + 48.3) / 2 = 48.2 and (11.5 + 10.9) / 2 = 11.2.
        assertEquals(48.2, bavaria.latitude, 1e-9)
        assertEquals(11.2, bavaria.longitude, 1e-9)
        assertEquals(listOf(lisbon), clusters.single { it.items.size == 1 }.items)
    }

    @Test
    fun aViewportAcrossTheDateLineTakesBothSides() {
        val fiji = Point(-17.7, 178.0)
        val samoa = Point(-13.8, -172.0)
        // West 170 and east −160 span the date line; both island points are found, and the point
        // at 11.5° E outside the box is not.
        val clusters = manager(fiji, samoa, Point(48.1, 11.5)).ViewportTask(bounds(-30.0, 170.0, 0.0, -160.0), 3f).doInBackground()

        assertEquals(setOf(fiji, samoa), clusters.flatMap { it.items }.toSet())
    }

    @Test
    fun belowTheMinimumClusterSizeEveryChargerIsItsOwnCluster() {
        val manager = manager(Point(48.1, 11.5), Point(48.3, 10.9))
        // With a minimum of 3, the two chargers sharing a cell are too few to merge, so each stays
        // its own cluster.
        manager.minClusterSize = 3
        val clusters = manager.ViewportTask(bounds(40.0, 0.0, 55.0, 20.0), 3f).doInBackground()

        assertEquals(2, clusters.size)
        assertEquals(listOf(1, 1), clusters.map { it.items.size })
    }

    @Test
    fun theTreeSplitsAFullNodeAndFindsItemsOnTheQueryEdges() {
        val tree = WorldIndex().tree
        // Six points on a diagonal, from (10, 20) to (15, 25).
        val points = (0 until 6).map { Point(10.0 + it, 20.0 + it) }
        points.forEach { assertEquals(true, tree.insert(it)) }
        // After six inserts the node's own list holds 4 items; the others went to child nodes when
        // it split.
        assertEquals(4, tree.items.size)
        // Latitude 95 lies outside the world's range, so insert refuses it.
        assertEquals(false, tree.insert(Point(95.0, 0.0)))

        val found = ArrayList<ClusterItem2>()
        // Points 1 to 5 lie at latitudes 11 to 15 and longitudes 21 to 25, points 1 and 5 on the
        // box's edges, so edges count as inside; point 0 at latitude 10 is left out.
        tree.query(BoundingBox(15.0, 20.0, 11.0, 25.0), found)
        assertEquals(points.subList(1, 6).toSet(), found.toSet())
    }
}
