/*
 * Connects a map to a cluster manager. The constructor wires up a renderer, a click listener and
 * camera-idle handling, and setChargePoints turns each charge point into a clustering item. Clicks
 * come back through the listener into the two callback properties, which the owner replaces to
 * react. The companion builds the marker bitmap the renderer uses, enlarged for the selected item.
 */
package dorvatix.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng
import dorvatix.model.ChargePoint
import dorvatix.quadtree.ClusterManager2

internal class ChargerMapController(context: Context, schwarzEmobMap: SchwarzEmobMap) {

    val context = context

    var chargePoints: List<ChargePoint>? = null
        private set

    val clusterManager = ClusterManager2(context, schwarzEmobMap)

    var selectedId: String? = null

    var onClusterClick: (SchwarzEmobLatLng) -> Unit = {}

    var onMarkerClick: (ChargePoint) -> Unit = { _ -> }

    /**
     * Runs after every property above is initialised, so the renderer and the listener receive a
     * fully set-up controller through this.
     */
    init {
        val renderer = ClusterRenderer(this.context, this)
        clusterManager.listeners.apply {
            this.renderer = renderer
            listener = ClusterEventListener(this@ChargerMapController)
        }
        schwarzEmobMap.setOnCameraIdleListener(clusterManager)
    }

    /**
     * A null list is ignored and the previously clustered points stay. Otherwise the items are
     * rebuilt with the current selectedId, so calling this again after changing the selection
     * refreshes which marker is enlarged.
     */
    fun setChargePoints(chargePoints: List<ChargePoint>?) {
        if (chargePoints != null) {
            this.chargePoints = chargePoints
            clusterManager.startClustering(ArrayList(chargePoints.map { item -> ChargePointItem(item, context, selectedId) }))
            clusterManager.minClusterSize = 3
        }
    }

    companion object {

        /**
         * Throws IllegalArgumentException when the icon resource yields no drawable. A selected
         * item's bitmap is scaled by 1.2 with filtering, so a 40 by 50 icon becomes 48 by 60;
         * others keep their size.
         */
        fun createMarkerIcon(controller: ChargerMapController, chargePointItem: ChargePointItem) =
            AppCompatResources.getDrawable(controller.context, chargePointItem.iconRes)?.run {

                val resScale =
                    if (chargePointItem.selected) {
                        1.2f
                    } else {
                        1f
                    }

                val bitmap = toBitmap()

                BitmapDrawable(
                    controller.context.resources,
                    Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width * resScale).toInt(),
                        (bitmap.height * resScale).toInt(),
                        true
                    )
                )
                    .toBitmap()
            } ?: throw IllegalArgumentException("unsupported drawable type")
    }
}
