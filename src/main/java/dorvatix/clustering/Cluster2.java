/*
 * Holds one map cluster: its centre position, the items it groups and the bounds of the grid cell
 * it came from.
 */
package dorvatix.clustering;

import java.util.List;

public final class Cluster2<T extends ClusterItem2> {
    public final double lat;
    public final double lng;
    public final List items;

    public final double north;
    public final double west;
    public final double south;
    public final double east;

    public Cluster2(double lat, double lng, List items,
                    double north, double west, double south, double east) {
        this.lat = lat;
        this.lng = lng;
        this.items = items;
        this.north = north;
        this.west = west;
        this.south = south;
        this.east = east;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Cluster2.class != o.getClass()) return false;

        Cluster2 cluster2 = (Cluster2) o;

        // Only lat and lng count, so clusters with the same centre are equal despite different
        // items or bounds; Double.compare treats NaN as equal to NaN.
        if (Double.compare(cluster2.lat, lat) != 0) return false;
        return Double.compare(cluster2.lng, lng) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Hashes the same two fields as equals, folding each double's 64 bits into 32 by XOR of
        // the halves.
        temp = Double.doubleToLongBits(lat);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
