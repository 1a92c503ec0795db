/*
 * Builds a clusterable map item from one charge point and fixes its marker icon once, at
 * construction. The icon comes from three choices in turn: the highest connector power rating
 * picks a tier, the provider picks a branch, and the global status picks the final theme
 * attribute. ThemeResolver turns that attribute into a drawable resource id for the current theme.
 * Position and title are read straight from the charge point on each access.
 */
package dorvatix.chargepoint.cluster

import android.content.Context

import androidx.annotation.DrawableRes

import eu.solratec.schwarz.emobility.R

import dorvatix.clustering.ClusterItem2
import dorvatix.model.ChargePoint
import dorvatix.model.ChargePointStatus
import dorvatix.model.ProviderType
import dorvatix.theme2.ThemeResolver

class ChargePointItem(
    val chargePoint: ChargePoint,
    context: Context,
    selectedTitle: String?
) : ClusterItem2 {

    /**
     * Theme-resolved drawable id, loaded and scaled by ChargePointClusterOverlay.createIcon.
     */
    @DrawableRes
    val iconResId: Int

    /**
     * True only when selectedTitle equals this charge point's id; a null selectedTitle never
     * matches.
     */
    val selected: Boolean

    init {
        // With no connectors the rating is 0, which picks the lowest tier (below 50) icon.
        val maxPowerRating = chargePoint.connectors
            .maxByOrNull { it.maxPowerRating }
            ?.maxPowerRating ?: 0f

        // The marker depends on the strongest connector, the provider and the status.
        val iconAttr = when(maxPowerRating) {
            in 0f..<50f -> when(chargePoint.provider) {
                // The inner whens have no else, so a new ProviderType or ChargePointStatus value
                // has to be added to every branch before this compiles.
                ProviderType.PRIMARY -> when(chargePoint.globalStatus) {
                    ChargePointStatus.AVAILABLE -> R.attr.primary_markers_dc_fast_available
                    ChargePointStatus.OCCUPIED -> R.attr.primary_markers_dc_fast_occupied
                    ChargePointStatus.UNAVAILABLE -> R.attr.primary_markers_dc_fast_unavailable
                }
                ProviderType.SECONDARY -> when(chargePoint.globalStatus) {
                    ChargePointStatus.AVAILABLE -> R.attr.secondary_markers_dc_fast_available
                    ChargePointStatus.OCCUPIED -> R.attr.secondary_markers_dc_fast_occupied
                    ChargePointStatus.UNAVAILABLE -> R.attr.secondary_markers_dc_fast_unavailable
                }
            }
            in 50f..<100f -> when(chargePoint.provider) {
                ProviderType.PRIMARY -> when(chargePoint.globalStatus) {
                    ChargePointStatus.AVAILABLE -> R.attr.primary_markers_dc_hyper_available
                    ChargePointStatus.OCCUPIED -> R.attr.primary_markers_dc_hyper_occupied
                    ChargePointStatus.UNAVAILABLE -> R.attr.primary_markers_dc_hyper_unavailable
                }
                ProviderType.SECONDARY -> when(chargePoint.globalStatus) {
                    ChargePointStatus.AVAILABLE -> R.attr.secondary_markers_dc_hyper_available
                    ChargePointStatus.OCCUPIED -> R.attr.secondary_markers_dc_hyper_occupied
                    ChargePointStatus.UNAVAILABLE -> R.attr.secondary_markers_dc_hyper_unavailable
                }
            }
            in 100f..<350f -> when(chargePoint.provider) {
                ProviderType.PRIMARY -> when(chargePoint.globalStatus) {
                    ChargePointStatus.AVAILABLE -> R.attr.primary_markers_dc_mega_available
                    ChargePointStatus.OCCUPIED -> R.attr.primary_markers_dc_mega_occupied
                    ChargePointStatus.UNAVAILABLE -> R.attr.primary_markers_dc_mega_unavailable
                }
                ProviderType.SECONDARY -> when(chargePoint.globalStatus) {
                    ChargePointStatus.AVAILABLE -> R.attr.secondary_markers_dc_mega_available
                    ChargePointStatus.OCCUPIED -> R.attr.secondary_markers_dc_mega_occupied
                    ChargePointStatus.UNAVAILABLE -> R.attr.secondary_markers_dc_mega_unavailable
                }
            }
            else -> when(chargePoint.provider) {
                ProviderType.PRIMARY -> when(chargePoint.globalStatus) {
                    ChargePointStatus.AVAILABLE -> R.attr.primary_markers_dc_ultra_available
                    ChargePointStatus.OCCUPIED -> R.attr.primary_markers_dc_ultra_occupied
                    ChargePointStatus.UNAVAILABLE -> R.attr.primary_markers_dc_ultra_unavailable
                }
                ProviderType.SECONDARY -> when(chargePoint.globalStatus) {
                    ChargePointStatus.AVAILABLE -> R.attr.secondary_markers_dc_ultra_available
                    ChargePointStatus.OCCUPIED -> R.attr.secondary_markers_dc_ultra_occupied
                    ChargePointStatus.UNAVAILABLE -> R.attr.secondary_markers_dc_ultra_unavailable
                }
            }
        }
        iconResId = ThemeResolver.getInstance().resolveResourceId(context, iconAttr)

        // Computed once, so a later change of selection needs new items to redraw the enlarged
        // icon.
        selected = chargePoint.chargePointId == selectedTitle
    }

    override val latitude: Double
        get() = chargePoint.latitude

    override val longitude: Double
        get() = chargePoint.longitude

    /**
     * The same id that selectedTitle is compared against above.
     */
    override val title: String
        get() = chargePoint.chargePointId
}
