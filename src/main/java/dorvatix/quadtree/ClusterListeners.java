/*
 * Keeps the map's markers in step with the latest cluster list and routes marker taps to a
 * ClusterListener. updateClusters diffs the new list against the markers map by cluster center. A
 * stale marker slides into a remaining cluster whose cell holds its center, or is dropped at once
 * if there is none. A new marker slides out of a removed cluster whose cell holds it, or else
 * fades in. Each marker's tag holds its Cluster2, which the click handler reads back.
 */
package dorvatix.quadtree;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap;
import eu.solratec.schwarz.emobility.maps.model.BitmapDescriptor;
import eu.solratec.schwarz.emobility.maps.model.MarkerOptions2;
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng;
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ClusterListeners implements SchwarzEmobMap.OnMarkerClickListener {
    public final SchwarzEmobMap map;
    /**
     * Chooses icons for new markers; set to a ClusterIconFactory at construction and replaceable
     * afterwards.
     */
    public ClusterRenderer renderer;
    /**
     * Null until assigned; while null, every marker tap returns false and is not handled here.
     */
    public ClusterManager2.ClusterListener listener;
    /**
     * Clusters currently shown, updated alongside the markers map and searched for merge targets.
     */
    public final ArrayList<Cluster2> clusters = new ArrayList<>();
    /**
     * Keyed through Cluster2's center-only equality; holds the live marker for each shown cluster.
     */
    public final HashMap<Cluster2, SchwarzEmobMarker> markers = new HashMap<>();

    public ClusterListeners(Context context, SchwarzEmobMap map) {
        this.map = map;
        // Registering here routes marker clicks on this map to onMarkerClick.
        map.setOnMarkerClickListener(this);
        this.renderer = new ClusterIconFactory(context);
    }

    @Override
    public final boolean onMarkerClick(SchwarzEmobMarker schwarzEmobMarker) {
        // Markers whose tag is not a Cluster2 are left unhandled by returning false.
        if (schwarzEmobMarker.getTag() instanceof Cluster2) {
            Cluster2 cluster2 = (Cluster2) schwarzEmobMarker.getTag();
            List<ClusterItem2> list = cluster2.items;
            ClusterManager2.ClusterListener clusterListener = this.listener;
            if (clusterListener == null) {
                return false;
            }
            // More than one item counts as a cluster tap and exactly one as an item tap; clusters
            // from ClusterManager2 always hold at least one item, so get(0) finds an element.
            if (list.size() > 1) {
                clusterListener.onClusterClick(cluster2);
                return true;
            }
            clusterListener.onItemClick(list.get(0));
            return true;
        }
        return false;
    }

    /**
     * Diffs by cluster center. A center in both lists keeps its marker unless the old and new items
     * differ: old {a,b}, new {a,b} keeps it; old {a,b}, new {a} or old {a}, new {a,b} replaces it.
     */
    public final void updateClusters(List<Cluster2> list) {
        // Replacements appear in both lists: the old cluster in toRemove and the new one, equal by
        // center, in toAdd.
        ArrayList<Cluster2> toAdd = new ArrayList<>();
        ArrayList<Cluster2> toRemove = new ArrayList<>();
        for (Cluster2 cluster : list) {
            if (!this.markers.containsKey(cluster)) {
                toAdd.add(cluster);
            }
        }
        // Only clusters that already have markers can be removed or replaced, since the loop walks
        // the markers' keys.
        for (Cluster2 existing : this.markers.keySet()) {
            // indexOf uses center equality, so it finds the new cluster at the same center even
            // when its items differ.
            int indexOf = list.indexOf(existing);
            if (indexOf >= 0) {
                Cluster2 updated = list.get(indexOf);
                // The two containsAll checks compare the item sets in both directions, ignoring
                // order and duplicates.
                if (!existing.items.containsAll(updated.items) || !updated.items.containsAll(existing.items)) {
                    toRemove.add(existing);
                    toAdd.add(updated);
                }
            } else {
                toRemove.add(existing);
            }
        }
        // clusters is updated before the removal loop, so merge targets are searched among the
        // clusters that stay or arrive, never among those being removed.
        this.clusters.removeAll(toRemove);
        this.clusters.addAll(toAdd);
        for (Cluster2 removed : toRemove) {
            SchwarzEmobMarker marker = this.markers.get(removed);
            // Dropping the z-index below the 1.0 given to new markers keeps outgoing markers
            // beneath incoming ones while both animate.
            marker.setZIndex(0.0F);
            double latitude = removed.latitude;
            double longitude = removed.longitude;
            // Find the remaining cluster the removed one merges into.
            Cluster2 target = null;
            for (Cluster2 candidate : this.clusters) {
                // Bounds are inclusive on all four sides, so a center on a shared cell edge
                // matches whichever such cluster comes first in list order.
                if (longitude >= candidate.west && longitude <= candidate.east && latitude <= candidate.north
                        && latitude >= candidate.south) {
                    target = candidate;
                    break;
                }
            }
            if (target != null) {
                // ObjectAnimator drives the marker's position setter, with PositionEvaluator
                // computing each frame between the current and target centers.
                ObjectAnimator animator = ObjectAnimator.ofObject(marker, "position", new PositionEvaluator(),
                        new SchwarzEmobLatLng(target.latitude, target.longitude));
                animator.setInterpolator(new FastOutSlowInInterpolator());
                // true makes the marker disappear from the map once it has slid into its target.
                animator.addListener(new MarkerRemovalListener(true, marker));
                animator.start();
            } else {
                marker.remove();
            }
            // The entry goes from the markers map at once; during the slide, only the animator and
            // its listener still refer to the marker.
            this.markers.remove(removed);
        }
        for (Cluster2 added : toAdd) {
            List<ClusterItem2> items = added.items;
            BitmapDescriptor icon;
            // Multi-item clusters get a count icon and no title; a single item gets its own icon
            // and its title.
            if (items.size() > 1) {
                icon = this.renderer.getClusterIcon(added);
            } else {
                icon = this.renderer.getItemIcon(items.get(0));
            }
            String title;
            if (added.items.size() > 1) {
                title = null;
            } else {
                title = added.items.get(0).getTitle();
            }
            double latitude = added.latitude;
            double longitude = added.longitude;
            // Find the removed cluster the new one splits off from.
            Cluster2 origin = null;
            // The origin search uses toRemove, so a new cluster appears to split out of the
            // cluster it replaces.
            for (Cluster2 candidate : toRemove) {
                if (longitude >= candidate.west && longitude <= candidate.east && latitude <= candidate.north
                        && latitude >= candidate.south) {
                    origin = candidate;
                    break;
                }
            }
            SchwarzEmobMarker marker;
            if (origin != null) {
                // Placing the marker at the origin's center and animating it to its own center
                // gives the split effect; false keeps the marker when the animation ends.
                marker = this.map.addMarker(new MarkerOptions2()
                        .setPosition(new SchwarzEmobLatLng(origin.latitude, origin.longitude)).setIcon(icon)
                        .setTitle(title).setSnippet(null).setZIndex(1.0F));
                ObjectAnimator animator = ObjectAnimator.ofObject(marker, "position", new PositionEvaluator(),
                        new SchwarzEmobLatLng(added.latitude, added.longitude));
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.addListener(new MarkerRemovalListener(false, marker));
                animator.start();
            } else {
                // Without an origin, the marker starts invisible at its final spot and fades to
                // full opacity.
                marker = this.map.addMarker(new MarkerOptions2()
                        .setPosition(new SchwarzEmobLatLng(added.latitude, added.longitude)).setIcon(icon)
                        .setTitle(title).setSnippet(null).setAlpha(0.0F).setZIndex(1.0F));
                ObjectAnimator.ofFloat(marker, "alpha", 1.0f).start();
            }
            // The tag lets onMarkerClick recover the cluster; put then stores the marker under
            // this cluster's center.
            marker.setTag(added);
            this.markers.put(added, marker);
        }
    }

    /**
     * Interpolates latitude and longitude linearly as plain numbers, with no wrap at plus or minus
     * 180. Example: fraction 0.5 between (10, 20) and (20, 40) gives (15, 30).
     */
    public static final class PositionEvaluator implements TypeEvaluator<SchwarzEmobLatLng> {

        @Override
        public final SchwarzEmobLatLng evaluate(float fraction, SchwarzEmobLatLng start, SchwarzEmobLatLng end) {
            return new SchwarzEmobLatLng(start.getLatitude() + (fraction * (end.getLatitude() - start.getLatitude())),
                    start.getLongitude() + (fraction * (end.getLongitude() - start.getLongitude())));
        }
    }
}
