/*
 * Groups map items into grid-based clusters for the visible region at the current zoom.
 * startClusterTask rebuilds a quad tree of the items in the background; when that finishes,
 * updateBounds, also run whenever the camera goes idle, snapshots the visible bounds and zoom and
 * starts a BoundsTask that walks the grid cells covering them and hands the resulting clusters to
 * clusterSettings. Both tasks share one single-thread executor, so a bounds pass never searches
 * the tree while it is being rebuilt, and each new request cancels the pending task of its kind.
 */
package dorvatix.clustering;

import android.content.Context;
import android.os.AsyncTask;

import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap;
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Groups many items on a map based on zoom level.
 */
public final class ClusterManager2<T extends ClusterItem2>
        implements SchwarzEmobMap.OnCameraIdleListener {

    /**
     * One thread serves both task kinds, so tasks execute in the order they are submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final SchwarzEmobMap map;
    public final QuadTreeHolder quadTree;
    public final ClusterSettings clusterSettings;
    /**
     * Each field holds the pending task of its kind so a newer request can cancel it; its
     * onPostExecute sets the field back to null.
     */
    public AsyncTask clusterTask;
    public AsyncTask boundsTask;
    /**
     * Minimum number of items a cell needs to become one averaged cluster; with the default 1,
     * every non-empty cell is merged.
     */
    public int minClusterSize = 1;

    public interface ClusterListener<T extends ClusterItem2> {
        void onCluster(Cluster2 aCluster);
        void onClusterItem(ClusterItem2 aClusterItem);
    }

    /**
     * Creates the Manager
     *
     * @param context The {@link Context} to use
     * @param map The {@link SchwarzEmobMap} to use
     */
    public ClusterManager2(Context context, SchwarzEmobMap map) {
        this.map = map;
        this.clusterSettings = new ClusterSettings<>(context, map);
        this.quadTree = new QuadTreeHolder<>();
    }

    public void updateBounds() {
        // A cancelled AsyncTask never reaches onPostExecute, so superseded clusters are not
        // delivered; bounds and zoom are read here on the calling thread before the background
        // work.
        if (boundsTask != null) boundsTask.cancel(true);
        boundsTask = new BoundsTask(map.getProjection().getVisibleRegionLatLngBounds() , map.getCameraPosition().getZoom())
            .executeOnExecutor(executor, new Void[0]);
    }

    public void startClusterTask(ArrayList items) {
        if (clusterTask != null) clusterTask.cancel(true);
        clusterTask = new ClusterTask(items)
            .executeOnExecutor(executor, new Void[0]);
    }

    @Override
    public void onCameraIdle() {
        updateBounds();
    }

    public final void collectClusters(ArrayList list, double north, double south,
                                      double west, double east, double latStep, double lngStep) {
        // minX and minY are the first and one-past-last row, counted south from latitude 90; maxY
        // and maxX are the first and one-past-last column, counted east from longitude -180.
        // Example, steps 22.5 and 45 with north 50, south 40, west 0, east 10: rows 1 to 3,
        // columns 4 to 5, both loops inclusive, so one extra row and column are scanned.
        long minX = (long) ((90.0 - north) / latStep);
        long maxX = (long) ((east + 180.0) / lngStep) + 1;
        long minY = (long) ((90.0 - south) / latStep) + 1;
        long maxY = (long) ((west + 180.0) / lngStep);
        for (long x = maxY; x <= maxX; x++) {
            for (long y = minX; y <= minY; y++) {
                // Turns indices back into degrees: row 1 at latStep 22.5 spans latitude 67.5 down
                // to 45.
                double cluster_north = 90.0 - y * latStep;
                double cluster_west = x * lngStep - 180.0;
                double cluster_south = cluster_north - latStep;
                double cluster_east = cluster_west + lngStep;
                ArrayList singleCluster = new ArrayList<>();
                // Fills singleCluster with what the tree returns for this cell's bounds; that list
                // becomes the cluster's item list.
                quadTree.tree.search(
                    new GeoBounds(cluster_north, cluster_west,
                        cluster_south, cluster_east), singleCluster);
                if (singleCluster.isEmpty()) continue;
                if (singleCluster.size() >= minClusterSize) {
                    // The centre is the plain mean of coordinates: items at (10, 20) and (12, 24)
                    // give (11, 22).
                    double averageLat = 0.0;
                    double averageLng = 0.0;
                    Iterator i = singleCluster.iterator();
                    while (i.hasNext()) {
                        ClusterItem2 item = (ClusterItem2) i.next();
                        averageLat += (item.getLatitude());
                        averageLng += (item.getLongitude());
                    }
                    averageLat /= singleCluster.size();
                    averageLng /= singleCluster.size();
                    Cluster2 cluster = new Cluster2<>(averageLat, averageLng, singleCluster,
                        cluster_north, cluster_west, cluster_south, cluster_east);
                    list.add(cluster);
                } else {
                    // Below minClusterSize each item becomes its own cluster at its exact
                    // position, still carrying the cell bounds.
                    for (Iterator<ClusterItem2> i = singleCluster.iterator(); i.hasNext(); ) {
                        ClusterItem2 item = i.next();
                        Cluster2 cluster = new Cluster2<>(item.getLatitude(), item.getLongitude(),
                            Collections.singletonList(item),
                            cluster_north, cluster_west, cluster_south, cluster_east);
                        list.add(cluster);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the quad tree from the given items.
     */
    public final class ClusterTask extends AsyncTask<Void, Void, Void> {
        public final List items;

        public ClusterTask(ArrayList items) {
            this.items = items;
        }

        @Override
        public final Void doInBackground(Void... params) {
            // A new globe-wide tree replaces the old one outright, so items absent from the input
            // disappear.
            quadTree.tree = new PointQuadTree<>(90.0, -180.0, -90.0, 180.0, 4);
            for (Iterator i = items.iterator(); i.hasNext(); ) {
                ClusterItem2 item = (ClusterItem2) i.next();
                quadTree.tree.add(item);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void params) {
            // Runs on the main thread after the rebuild, recomputing clusters from the new tree.
            updateBounds();
            clusterTask = null;
        }
    }

    /**
     * Computes the clusters inside the visible bounds for the zoom level.
     */
    public final class BoundsTask extends AsyncTask<Void, Void, List> {
        public final SchwarzEmobLatLngBounds bounds;

        public final float zoom;

        public BoundsTask(SchwarzEmobLatLngBounds bounds, float zoom) {
            this.bounds = bounds;
            this.zoom = zoom;
        }

        @Override
        public final List doInBackground(Void... params) {
            ArrayList<Cluster2<T>> clusters = new ArrayList<Cluster2<T>>();
            // Cells per axis double with each zoom level: zoom 2 gives 8 cells, steps of 22.5 and
            // 45 degrees; the product is truncated, so zoom 2.5 gives 11.
            long cluster_size = (long) (2.0 * Math.pow(2.0, zoom));
            double north = bounds.getNortheast().getLatitude();
            double south = bounds.getSouthwest().getLatitude();
            double west = bounds.getSouthwest().getLongitude();
            double east = bounds.getNortheast().getLongitude();
            double latStep = 180.0 / cluster_size;
            double lngStep = 360.0 / cluster_size;
            // The visible region crosses the antimeridian.
            if (west > east) {
                // Scans west up to 180 and then -180 up to east, both into the same list.
                collectClusters(clusters, north, south, west, 180.0, latStep, lngStep);
                collectClusters(clusters, north, south, -180.0, east, latStep, lngStep);
            } else {
                collectClusters(clusters, north, south, west, east, latStep, lngStep);
            }
            return clusters;
        }

        @Override
        public final void onPostExecute(List clusters) {
            // Delivers the clusters on the main thread; clearing boundsTask afterwards marks no
            // bounds pass pending.
            clusterSettings.updateClusters(clusters);
            boundsTask = null;
        }
    }
}
