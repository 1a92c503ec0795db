/*
 * Coordinates clustering of map items. startClustering rebuilds a quadtree of all items in the
 * background and then calls refresh. refresh, which onCameraIdle also calls, samples the visible
 * bounds and zoom and groups the items into grid cells sized by zoom. It then hands the clusters
 * to ClusterListeners to update markers. Both task kinds share one single-thread executor, so they
 * run one at a time, and each new request cancels the previous task of its kind.
 */
package dorvatix.quadtree;

import android.content.Context;
import android.os.AsyncTask;

import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap;
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ClusterManager2 implements SchwarzEmobMap.OnCameraIdleListener {

    /**
     * Rebuilds the whole index from the given items off the main thread.
     */
    public final class ClusteringTask extends AsyncTask<Void, Void, Void> {
        public final List<ClusterItem2> items;

        public ClusteringTask(ArrayList<ClusterItem2> items) {
            this.items = items;
        }

        @Override // android.os.AsyncTask
        public final Void doInBackground(Void... voids) {
            WorldIndex worldIndex = ClusterManager2.this.index;
            worldIndex.getClass();
            // A fresh tree spanning latitudes -90 to 90 and longitudes -180 to 180 replaces the
            // old one; viewport passes run on the same single thread, so none reads it while it is
            // being filled.
            worldIndex.tree = new QuadTree(90.0d, -180.0d, -90.0d, 180.0d, 4);
            for (ClusterItem2 item : this.items) {
                worldIndex.tree.insert(item);
            }
            return null;
        }

        @Override // android.os.AsyncTask
        public final void onPostExecute(Void result) {
            ClusterManager2.this.refresh();
            ClusterManager2.this.clusteringTask = null;
        }
    }

    /**
     * Receives taps from ClusterListeners: onClusterClick for clusters of several items,
     * onItemClick for single-item ones.
     */
    public interface ClusterListener {
        void onClusterClick(Cluster2 cluster2);

        void onItemClick(ClusterItem2 clusterItem2);
    }

    /**
     * Computes clusters for one camera snapshot whose bounds and zoom are fixed at creation.
     */
    public final class ViewportTask extends AsyncTask<Void, Void, List<Cluster2>> {
        public final SchwarzEmobLatLngBounds bounds;
        public final float zoom;

        public ViewportTask(SchwarzEmobLatLngBounds bounds, float zoom) {
            this.bounds = bounds;
            this.zoom = zoom;
        }

        @Override // android.os.AsyncTask
        public final List<Cluster2> doInBackground(Void... voids) {
            ClusterManager2 manager = ClusterManager2.this;
            manager.getClass();
            ArrayList<Cluster2> clusters = new ArrayList<>();
            // Cells per axis are 2^zoom times 2, truncated: zoom 3 gives 16 cells, each 180/16 =
            // 11.25 degrees of latitude by 360/16 = 22.5 degrees of longitude; zoom 3.5 gives 22.
            long cellCount = (long) (Math.pow(2.0d, (double) this.zoom) * 2.0d);
            double north = this.bounds.getNortheast().getLatitude();
            double south = this.bounds.getSouthwest().getLatitude();
            double west = this.bounds.getSouthwest().getLongitude();
            double east = this.bounds.getNortheast().getLongitude();
            double cells = (double) cellCount;
            double latStep = 180.0d / cells;
            double lngStep = 360.0d / cells;
            // A viewport crossing the antimeridian is split into two parts.
            if (west > east) {
                // Example: west 170 and east -170 become the spans 170 to 180 and -180 to -170.
                manager.collectClusters(clusters, north, south, west, 180.0d, latStep, lngStep);
                manager.collectClusters(clusters, north, south, -180.0d, east, latStep, lngStep);
            } else {
                manager.collectClusters(clusters, north, south, west, east, latStep, lngStep);
            }
            return clusters;
        }

        @Override // android.os.AsyncTask
        public final void onPostExecute(List<Cluster2> clusters) {
            // Runs on the main thread; a cancelled pass never reaches it, so only the newest
            // viewport's clusters are drawn.
            ClusterManager2.this.listeners.updateClusters(clusters);
            ClusterManager2.this.viewportTask = null;
        }
    }

    public final SchwarzEmobMap map;
    public final WorldIndex index;
    /**
     * Latest viewport pass, or null once it has delivered; refresh cancels it before starting
     * another.
     */
    public AsyncTask viewportTask;
    /**
     * Latest index rebuild, or null once it has delivered; startClustering cancels it before
     * starting another.
     */
    public AsyncTask clusteringTask;
    public final ClusterListeners listeners;
    /**
     * One worker thread, so clustering and viewport tasks run strictly one after another in
     * submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A cell holding at least this many items becomes one cluster; smaller groups become one
     * cluster per item. At the default of 1, every non-empty cell yields one cluster.
     */
    public int minClusterSize = 1;

    public ClusterManager2(Context context, SchwarzEmobMap map) {
        // A null context or map fails here with NullPointerException before anything is built.
        context.getClass();
        map.getClass();
        this.map = map;
        this.listeners = new ClusterListeners(context, map);
        this.index = new WorldIndex();
    }

    public final void refresh() {
        AsyncTask task = this.viewportTask;
        if (task != null) {
            // cancel(true) may interrupt a running pass; either way its onPostExecute is skipped,
            // so an older result never overwrites a newer one.
            task.cancel(true);
        }
        // Bounds and zoom are read now on the calling thread, not later when the task runs.
        ViewportTask newTask = new ViewportTask(this.map.getProjection().getVisibleRegionLatLngBounds(),
                this.map.getCameraPosition().getZoom());
        this.viewportTask = newTask;
        newTask.executeOnExecutor(this.executor, new Void[0]);
    }

    public final void startClustering(ArrayList<ClusterItem2> items) {
        AsyncTask task = this.clusteringTask;
        if (task != null) {
            task.cancel(true);
        }
        ClusteringTask newTask = new ClusteringTask(items);
        this.clusteringTask = newTask;
        newTask.executeOnExecutor(this.executor, new Void[0]);
    }

    // Walks the grid cells covering the given bounds and turns the items of every cell into clusters.
    public final void collectClusters(ArrayList<Cluster2> list, double north, double south, double west,
            double east, double latStep, double lngStep) {
        // Rows count down from latitude 90 and columns rightward from longitude -180. Example with
        // 22.5-degree columns: west -45 starts at column 135/22.5 = 6, and east 0 gives 180/22.5 +
        // 1 = 9.
        long firstRow = (long) ((90.0d - north) / latStep);
        // The +1 on the last column and row lets the loops reach the partly visible cell at the
        // far edge; an exact edge value can add one more cell beyond the view.
        long lastColumn = ((long) ((east + 180.0d) / lngStep)) + 1;
        long lastRow = ((long) ((90.0d - south) / latStep)) + 1;
        for (long column = (long) ((west + 180.0d) / lngStep); column <= lastColumn; column++) {
            for (long row = firstRow; row <= lastRow; row++) {
                // Example: row 2 with 11.25-degree rows spans north 67.5 down to south 56.25.
                double cellNorth = 90.0d - (((double) row) * latStep);
                double cellWest = (((double) column) * lngStep) - 180.0d;
                double cellSouth = cellNorth - latStep;
                double cellEast = cellWest + lngStep;
                BoundingBox boundingBox = new BoundingBox(cellNorth, cellWest, cellSouth, cellEast);
                WorldIndex worldIndex = this.index;
                worldIndex.getClass();
                ArrayList<ClusterItem2> items = new ArrayList<>();
                worldIndex.tree.query(boundingBox, items);
                if (!items.isEmpty()) {
                    // The center is the mean of the item coordinates, not the cell middle: items
                    // at (10, 20) and (12, 24) give (11, 22); the cell box is kept for the merge
                    // and split lookups in ClusterListeners.
                    if (items.size() >= this.minClusterSize) {
                        double longitudeSum = 0.0d;
                        double latitudeSum = 0.0d;
                        for (ClusterItem2 item : items) {
                            latitudeSum += item.latitude();
                            longitudeSum += item.longitude();
                        }
                        list.add(new Cluster2(latitudeSum / ((double) items.size()),
                                longitudeSum / ((double) items.size()), items, cellNorth, cellWest, cellSouth,
                                cellEast));
                    } else {
                        // Below the threshold, each item becomes its own one-item cluster centered
                        // on it, still carrying the cell box.
                        for (ClusterItem2 item : items) {
                            list.add(new Cluster2(item.latitude(), item.longitude(),
                                    Collections.singletonList(item), cellNorth, cellWest, cellSouth, cellEast));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCameraIdle() {
        // Each camera stop recomputes clusters for the new view, cancelling any pass still
        // pending.
        refresh();
    }
}
