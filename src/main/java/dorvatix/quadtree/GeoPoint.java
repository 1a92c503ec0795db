/*
 * Latitude and longitude accessors QuadTree.query reads when matching stored items.
 */
package dorvatix.quadtree;

public interface GeoPoint {
	
	public double latitude();
	
	public double longitude();

}
