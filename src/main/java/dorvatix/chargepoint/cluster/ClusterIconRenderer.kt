/*
 * Draws marker bitmaps for the cluster manager. A cluster becomes an oval filled with the theme's
 * cluster_fill color, holding the item count in bold white text; it is drawn through an off-screen
 * TextView into a bitmap. A single item is handed to the overlay's createIcon.
 */
package dorvatix.chargepoint.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.graphics.createBitmap

import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobBitmapDescriptor
import eu.solratec.schwarz.emobility.maps.model.toBitmapDescriptor

import dorvatix.clustering.Cluster2
import dorvatix.clustering.ClusterRenderer
import dorvatix.theme2.ThemeResolver

class ClusterIconRenderer(
    val context: Context,
    val overlay: ChargePointClusterOverlay,
) : ClusterRenderer<ChargePointItem> {

    override fun renderCluster(cluster: Cluster2): SchwarzEmobBitmapDescriptor {
        val clusterIcon = TextView(context)
        val shape = GradientDrawable().apply {
            setShape(GradientDrawable.OVAL)
        }
        ThemeResolver.getInstance().run {
            overlay.context.theme.resolveAttribute(R.attr.cluster_fill, typedValue, true)
            // cluster_fill must point to a color resource: a literal color leaves resourceId 0,
            // which getColor cannot load.
            val color = overlay.context.resources.getColor(typedValue.resourceId, null)
            shape.setColor(color)
        }

        clusterIcon.background = shape
        clusterIcon.text = "${cluster.items.size}"
        // Fixed at 105 pixels each way, so the view and bitmap are 105x105 whatever the count's
        // text width.
        clusterIcon.width = 105
        clusterIcon.height = 105
        clusterIcon.gravity = Gravity.CENTER
        clusterIcon.setTypeface(clusterIcon.typeface, Typeface.BOLD)
        clusterIcon.setTextColor(
            context.resources.getColor(
                eu.solratec.schwarz.emobility.R.color.white,
                null
            )
        )

        // The view is never attached to a window, so it must be measured and laid out by hand
        // before draw; without this its size is zero and createBitmap rejects it.
        clusterIcon.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        clusterIcon.layout(
            0,
            0,
            clusterIcon.measuredWidth,
            clusterIcon.measuredHeight
        )
        val bitmap = createBitmap(
            width = clusterIcon.measuredWidth,
            height = clusterIcon.measuredHeight,
            config = Bitmap.Config.ARGB_8888
        )
        clusterIcon.draw(Canvas(bitmap))

        return bitmap.toBitmapDescriptor()
    }

    override fun renderItem(chargePointItem: ChargePointItem): SchwarzEmobBitmapDescriptor {
        return ChargePointClusterOverlay.createIcon(overlay, chargePointItem).toBitmapDescriptor()
    }
}
