/*
 * Holds one map cluster: its center, the items it groups and the bounds of the grid cell it came
 * from. Equality and hashing use the center alone, which lets ClusterListeners match a recomputed
 * cluster to the marker already shown at the same center.
 */
package dorvatix.quadtree;

import java.util.List;

public final class Cluster2 {
    public final double latitude;
    public final double longitude;
    public final List<ClusterItem2> items;
    /**
     * Cell bounds in degrees; for cells built by ClusterManager2, north exceeds south and east
     * exceeds west by one grid step.
     */
    public final double north;
    public final double west;
    public final double south;
    public final double east;

    public Cluster2(double latitude, double longitude, List<ClusterItem2> items, double north, double west,
            double south, double east) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.items = items;
        this.north = north;
        this.west = west;
        this.south = south;
        this.east = east;
    }

    // Clusters are identified by their center only.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            Cluster2 cluster2 = (Cluster2) obj;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches the doubleToLongBits values used in hashCode.
            return Double.compare(cluster2.latitude, this.latitude) == 0
                    && Double.compare(cluster2.longitude, this.longitude) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // Each coordinate is folded the way Double.hashCode does it, then combined as 31 times the
        // latitude hash plus the longitude hash.
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        return (((int) (latitudeBits ^ (latitudeBits >>> 32))) * 31)
                + ((int) (longitudeBits ^ (longitudeBits >>> 32)));
    }
}
