/*
 * Point-region quadtree over a latitude/longitude rectangle. insert keeps an item in the first
 * containing node with spare capacity, otherwise splits that node into four equal quadrants and
 * hands the item down; existing items are never moved. query searches only nodes overlapping the
 * search box and appends matching items to the caller's list. A null northWest marks a leaf, since
 * all four children are created together.
 */
package dorvatix.quadtree;

import java.util.ArrayList;

public final class QuadTree
{

	public final BoundingBox bounds;
    public final ArrayList items;
    public final int capacity;
    public QuadTree northWest;
    public QuadTree northEast;
    public QuadTree southWest;
    public QuadTree southEast;

    public QuadTree(double latitude, double longitude, double latitude_, double longitude_, int  capacity)
    {
        bounds = new BoundingBox(latitude, longitude, latitude_, longitude_);
        items = new ArrayList(capacity);
        this.capacity = capacity;
    }

    public final void query(BoundingBox bound, ArrayList items)
    {
        // Skips this whole subtree unless the node's box overlaps the search box; touching edges
        // count as overlap.
        if (bounds.west <= bound.east && bounds.east >= bound.west && bounds.north >= bound.south && bounds.south <= bound.north)
        {
            for (GeoPoint point : (ArrayList<GeoPoint>) this.items)
            {
                double latitude = point.latitude();
                double longitude = point.longitude();
                
                // Inclusive on all four edges, so a point lying on the search box border is
                // returned.
                if (longitude >= bound.west && longitude <= bound.east && latitude <= bound.north && latitude >= bound.south)
                {
                    items.add(point);
                }
            }

            if (northWest != null)
            {
            	northWest.query(bound, items);
            	northEast.query(bound, items);
            	southWest.query(bound, items);
            	southEast.query(bound, items);
            }
        }
    }

    public final boolean insert(ClusterItem2 clusterItem2)
    {
        double latitude = clusterItem2.latitude();
        double longitude = clusterItem2.longitude();
        // Returns false when the point is outside this node, which lets the parent try its next
        // child.
        if (bounds.west <= longitude && bounds.east >= longitude && bounds.north >= latitude && bounds.south <= latitude)
        {
            if (items.size() < capacity)
            {
                items.add(clusterItem2);
                return true;
            }

            if (northWest == null)
            {
                // split into four quadrants around the centre
                double midLatitude = bounds.north - (bounds.north - bounds.south) / 2.0D;
                double midLongitude = bounds.east - (bounds.east - bounds.west) / 2.0D;
                // Arguments run north, west, south, east; for the world tree both midpoints are 0,
                // so northWest covers latitude 0..90 and longitude -180..0.
                northWest = new QuadTree(bounds.north, bounds.west, midLatitude, midLongitude, capacity);
                northEast = new QuadTree(bounds.north, midLongitude, midLatitude, bounds.east, capacity);
                southWest = new QuadTree(midLatitude, bounds.west, bounds.south, midLongitude, capacity);
                southEast = new QuadTree(midLatitude, midLongitude, bounds.south, bounds.east, capacity);
            }
            
            // A point on a shared edge fits several children and lands in the first accepting one,
            // in this order.
            if (northWest.insert(clusterItem2))
            {
                return true;
            }
            
            if (northEast.insert(clusterItem2))
            {
                return true;
            }
            
            if (southWest.insert(clusterItem2))
            {
                return true;
            }
            
            if (southEast.insert(clusterItem2))
            {
                return true;
            }
        }
        return false;
    }
}
