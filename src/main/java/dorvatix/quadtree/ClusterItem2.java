/*
 * A GeoPoint that also supplies a title, which ClusterListeners uses as the marker title for
 * single-item clusters.
 */
package dorvatix.quadtree;

public interface ClusterItem2 extends GeoPoint {
    String getTitle();
}
