/*
 * Forwards cluster manager clicks to the controller's callbacks: a cluster click passes the
 * cluster's centre as a lat-lng, and an item click passes the underlying charge point.
 */
package dorvatix.map

import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng
import dorvatix.quadtree.Cluster2
import dorvatix.quadtree.ClusterItem2
import dorvatix.quadtree.ClusterManager2

internal class ClusterEventListener(private val owner: ChargerMapController) :
    ClusterManager2.ClusterListener {

    override fun onClusterClick(cluster: Cluster2) {
        owner.onClusterClick(SchwarzEmobLatLng(cluster.latitude, cluster.longitude))
    }

    /**
     * The cast holds only because the controller feeds ChargePointItem instances alone to the
     * cluster manager; any other item type would throw ClassCastException.
     */
    override fun onItemClick(clusterItem: ClusterItem2) {
        owner.onMarkerClick((clusterItem as ChargePointItem).chargePoint)
    }
}
