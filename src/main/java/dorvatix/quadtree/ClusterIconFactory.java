/*
 * Produces marker icons for clusters and single items. A cluster icon shows the item count rounded
 * down to a bucket floor; it is drawn once per distinct number from a TextView into a bitmap and
 * cached in a SparseArray keyed by that number. Counts of 10 or less are not rounded and are keyed
 * by their exact value. All single items share one icon, loaded on first use.
 */
package dorvatix.quadtree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.SparseArray;
import android.widget.TextView;

import eu.solratec.schwarz.emobility.maps.model.BitmapDescriptor;
import eu.solratec.schwarz.emobility.maps.model.BitmapDescriptorsKt;

public final class ClusterIconFactory implements ClusterRenderer {
    /**
     * Bucket floors in ascending order; the search in getClusterIcon depends on that order.
     */
    public static final int[] bucketSizes = {10, 20, 50, 100, 500, 1000, 5000, 10000, 20000};
    public final Context context;
    public final SparseArray<BitmapDescriptor> iconCache = new SparseArray<>();
    public final ContextHolder textIconGenerator;
    public BitmapDescriptor cachedIcon;

    public ClusterIconFactory(Context context) {
        // A null context fails here with NullPointerException before any field is set.
        context.getClass();
        this.context = context;
        this.textIconGenerator = new ContextHolder(new ContextHolder.ContextGuard(context));
    }

    @Override
    public final BitmapDescriptor getClusterIcon(Cluster2 cluster) {
        int size = cluster.items.size();
        // Round the size down to its bucket so that icons can be cached per bucket.
        if (size > bucketSizes[0]) {
            int bucket = 0;
            while (true) {
                int[] buckets = bucketSizes;
                // Past the last-but-one floor, every larger count maps to the top bucket: 25000
                // becomes 20000.
                if (bucket >= buckets.length - 1) {
                    size = buckets[buckets.length - 1];
                    break;
                }
                // Example: 73 fails 73 < 20 and 73 < 50, then passes 73 < 100 and becomes 50;
                // exactly 20 passes 20 < 50 and stays 20.
                if (size < buckets[bucket + 1]) {
                    size = buckets[bucket];
                    break;
                }
                bucket++;
            }
        }
        BitmapDescriptor bitmapDescriptor = this.iconCache.get(size);
        if (bitmapDescriptor == null) {
            TextView textView = new TextView(this.context);
            textView.setText(String.valueOf(size));
            // measure(0, 0) passes UNSPECIFIED specs, so the view takes the natural size of its
            // text; layout must follow before draw can paint it.
            textView.measure(0, 0);
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
            // The bitmap matches the measured text size exactly, so the icon is only as large as
            // the number it shows.
            Bitmap bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            textView.draw(new Canvas(bitmap));
            bitmapDescriptor = BitmapDescriptorsKt.fromBitmap(bitmap);
            this.iconCache.put(size, bitmapDescriptor);
        }
        return bitmapDescriptor;
    }

    @Override
    public final BitmapDescriptor getItemIcon(ClusterItem2 clusterItem2) {
        // Created once and then reused for every item, whichever item is passed.
        if (this.cachedIcon == null) {
            this.textIconGenerator.getClass();
            this.cachedIcon = BitmapDescriptorsKt.fromResource(0);
        }
        return this.cachedIcon;
    }
}
