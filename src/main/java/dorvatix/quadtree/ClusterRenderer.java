/*
 * Supplies marker icons: one for a multi-item cluster and one for a single item.
 */
package dorvatix.quadtree;

import eu.solratec.schwarz.emobility.maps.model.BitmapDescriptor;

public interface ClusterRenderer {
    BitmapDescriptor getClusterIcon(Cluster2 cluster2);

    BitmapDescriptor getItemIcon(ClusterItem2 clusterItem2);
}
