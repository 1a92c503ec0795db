package dorvatix.quadtree;

/**
 * Holds one tree covering latitude -90 to 90 and longitude -180 to 180, four items per node before
 * it splits.
 */
public final class WorldIndex
{
	// covers the whole globe: north, west, south, east
	public QuadTree tree = new QuadTree(90.0D, -180D, -90D, 180D, 4);
}
