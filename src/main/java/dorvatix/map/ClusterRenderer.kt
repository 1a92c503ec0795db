/*
 * Draws map icons for the cluster manager. A cluster becomes a round badge showing its item count,
 * built by laying out an off-screen TextView and painting it into a bitmap. Single items reuse the
 * controller's marker icon factory, so selection scaling applies to them too.
 */
package dorvatix.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import eu.solratec.schwarz.emobility.AttrRes2
import eu.solratec.schwarz.emobility.ColorIds
import eu.solratec.schwarz.emobility.maps.model.BitmapDescriptor
import eu.solratec.schwarz.emobility.maps.model.fromBitmap
import dorvatix.quadtree.Cluster2
import dorvatix.quadtree.ClusterItem2
import dorvatix.quadtree.ClusterRenderer as ClusterRenderer2
import dorvatix.theme2.ThemeResolver

internal class ClusterRenderer(
    val context: Context,
    val host: ChargerMapController,
) : ClusterRenderer2 {

    override fun getClusterIcon(cluster: Cluster2): BitmapDescriptor =
        TextView(context)
            .apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(
                        with(ThemeResolver.getInstance()) {
                            host.context.theme.resolveAttribute(AttrRes2.cluster_bkg, typedValue, true)
                            host.context.resources.getColor(typedValue.resourceId, null)
                        }
                    )
                }
                text = cluster.items.size.toString()
                // Fixes the view at 105 by 105 pixels, so the badge does not grow with the number
                // of digits.
                width = 105
                height = 105
                gravity = Gravity.CENTER
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(context.resources.getColor(ColorIds.bkg_main, null))
                // The view is never attached to a window, so it has to be measured and laid out by
                // hand before draw. The bitmap below takes its size from the measured values.
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                layout(0, 0, measuredWidth, measuredHeight)
            }
            .let {
                Bitmap.createBitmap(
                    it.measuredWidth,
                    it.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                    .also { bitmap ->
                        Canvas(bitmap).also { canvas -> it.draw(canvas) }
                    }
            }
            .let { fromBitmap(it) }

    override fun getItemIcon(chargePointItem: ClusterItem2): BitmapDescriptor =
        fromBitmap(ChargerMapController.createMarkerIcon(host, chargePointItem as ChargePointItem))
}
