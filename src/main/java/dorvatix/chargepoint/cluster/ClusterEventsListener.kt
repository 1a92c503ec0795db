/*
 * Forwards cluster-manager clicks to the overlay's callbacks, turning a cluster into its map
 * position and an item into its charge point.
 */
package dorvatix.chargepoint.cluster

import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng

import dorvatix.clustering.Cluster2
import dorvatix.clustering.ClusterManager2

class ClusterEventsListener(
    val overlay: ChargePointClusterOverlay
) : ClusterManager2.ClusterListener<ChargePointItem> {

    override fun onClusterClick(cluster: Cluster2) {
         val position = SchwarzEmobLatLng(lat = cluster.lat, lng = cluster.lng)
        // The callback is read at click time, so a handler set after construction is used.
        overlay.onClusterClick(position)
    }

    override fun onItemClick(clusterItem: ChargePointItem) {
        overlay.onItemClick(clusterItem.chargePoint)
    }

}
