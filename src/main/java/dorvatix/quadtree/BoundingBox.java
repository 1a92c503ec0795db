package dorvatix.quadtree;

/**
 * A latitude/longitude rectangle of the quadtree, edges included: north and south are latitudes,
 * west and east longitudes, given in that order (north, west, south, east).
 */
public final class BoundingBox {
    public final double north;
    public final double west;
    public final double south;
    public final double east;

    public BoundingBox(double north, double west, double south, double east) {
        this.north = north;
        this.west = west;
        this.south = south;
        this.east = east;
    }
}
