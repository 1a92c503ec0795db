/*
 * Shows charge points on a map as clustered markers. The overlay owns a cluster manager, installs
 * the icon renderer and click listener on it, and registers it as the map's camera-idle listener
 * so clustering reruns when the camera stops. setChargePoints wraps each charge point in a
 * ChargePointItem, the renderer calls back into createIcon for single markers, and clicks come
 * back out through the two public callbacks.
 */
package dorvatix.chargepoint.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

import eu.solratec.schwarz.emobility.maps.SchwarzEmobMap
import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLng

import dorvatix.clustering.ClusterManager2
import dorvatix.model.ChargePoint

class ChargePointClusterOverlay(
    val context: Context,
    map: SchwarzEmobMap
) {
    private val clusterManager = ClusterManager2<ChargePointItem>(context, map)

    private var chargePoints: List<ChargePoint>? = null

    /**
     * Read only when items are built, so a change shows only after the next setChargePoints call.
     */
    var selectedTitle: String? = null

    /**
     * Both default to no-op handlers; the listener reads these properties on every click, so they
     * can be replaced at any time.
     */
    var onClusterClick: (SchwarzEmobLatLng) -> Unit = EmptyLatLngHandler
    var onItemClick: (ChargePoint) -> Unit = EmptyChargePointHandler

    init {
        clusterManager.settings.apply {
            renderer = ClusterIconRenderer(context, this@ChargePointClusterOverlay)
            listener = ClusterEventsListener(this@ChargePointClusterOverlay)
        }
        map.setOnCameraIdleListener(clusterManager)
    }

    fun setChargePoints(chargePoints: List<ChargePoint>?) {
        // A null list is ignored and the markers already on the map stay.
        if (chargePoints == null)
            return
        this.chargePoints = chargePoints
        clusterManager.setItems(
            chargePoints.map {
                ChargePointItem(it, context, selectedTitle)
            }
        )

        clusterManager.minClusterSize = 3
    }

    private object EmptyLatLngHandler : (SchwarzEmobLatLng) -> Unit {
        override fun invoke(p1: SchwarzEmobLatLng) = Unit
    }

    private object EmptyChargePointHandler : (ChargePoint) -> Unit {
        override fun invoke(p1: ChargePoint) = Unit
    }

    companion object {
        fun createIcon(
            overlay: ChargePointClusterOverlay,
            item: ChargePointItem,
        ): Bitmap {
            // requireNotNull throws IllegalArgumentException if the themed resource id yields no
            // drawable.
            val itemDrawable = requireNotNull(AppCompatResources.getDrawable(overlay.context, item.iconResId)) {
                "unsupported drawable type"
            }

            // Selected items are drawn 20% larger.
            val scaleFactor = if (item.selected) 1.2f else 1f
            // The drawable is rasterised at its own size, then scaled: a 40x60 icon, when
            // selected, becomes 48x72, with fractions cut off by toInt.
            return itemDrawable.toBitmap().run {
                BitmapDrawable(
                    overlay.context.resources,
                    Bitmap.createScaledBitmap(
                        this,
                        (width * scaleFactor).toInt(),
                        (height * scaleFactor).toInt(),
                        true
                    )
                )
            }.toBitmap()
        }
    }
}
