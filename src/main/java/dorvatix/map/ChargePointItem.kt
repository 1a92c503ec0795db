/*
 * Wraps a charge point as a clustering item whose map icon is picked once, at construction, from
 * three inputs: the highest power rating among its connectors, its provider and its global
 * availability. The picked attribute id goes through the theme resolver, so the stored iconRes is
 * a concrete resource id. Position and title come straight from the charge point. The selected
 * flag is also fixed at construction, so a new selection shows only after the items are rebuilt.
 */
package dorvatix.map

import android.content.Context
import eu.solratec.schwarz.emobility.AttrRes2
import dorvatix.model.ChargePoint
import dorvatix.model.ChargePointAvailability as ChargerDetailStatus
import dorvatix.model.Provider as ProviderEnum
import dorvatix.quadtree.ClusterItem2
import dorvatix.theme2.ThemeResolver

/**
 * The context is used only to resolve the icon and is not kept as a field.
 */
internal class ChargePointItem(
    val chargePoint: ChargePoint,
    context: Context,
    selectedId: String?,
) : ClusterItem2 {

    /**
     * Takes the largest maxPowerRating across all connectors. With no connectors, maxByOrNull
     * yields null and the rating falls back to 0, which lands in the lowest band. The bands are
     * half-open: 49.9 goes to the first, 50 to the second, and 350 and above to the else branch.
     * For connectors rated 22 and 150, the maximum is 150, so the 100..<350 branch applies.
     */
    val iconRes: Int = when (chargePoint.connectors.maxByOrNull { it.maxPowerRating }?.maxPowerRating ?: 0f) {
        in 0f..<50f -> when (chargePoint.provider) {
            // Each band branches on provider and then on status. Every inner when lists all enum
            // entries, so a new provider or status value stops compilation until an icon is added
            // in all four bands.
            ProviderEnum.Lidl -> when (chargePoint.globalStatus) {
                ChargerDetailStatus.Available -> AttrRes2.ICON_CHARGER_50KW_MAP_AVAILABLE
                ChargerDetailStatus.Occupied -> AttrRes2.ICON_CHARGER_50KW_MAP_OCCUPIED
                ChargerDetailStatus.Unavailable -> AttrRes2.ICON_CHARGER_50KW_MAP_OUTOFORDER
            }

            ProviderEnum.Zalrelio -> when (chargePoint.globalStatus) {
                ChargerDetailStatus.Available -> AttrRes2.FASTNED_ICON_AVAILABLE
                ChargerDetailStatus.Occupied -> AttrRes2.FASTNED_ICON_OCCUPIED
                ChargerDetailStatus.Unavailable -> AttrRes2.FASTNED_ICON_OUTOFORDER
            }
        }

        in 50f..<100f -> when (chargePoint.provider) {
            ProviderEnum.Lidl -> when (chargePoint.globalStatus) {
                ChargerDetailStatus.Available -> AttrRes2.ICON_CHARGER_100KW_MAP_AVAILABLE
                ChargerDetailStatus.Occupied -> AttrRes2.ICON_CHARGER_100KW_MAP_OCCUPIED
                ChargerDetailStatus.Unavailable -> AttrRes2.ICON_CHARGER_100KW_MAP_OUTOFORDER
            }

            ProviderEnum.Zalrelio -> when (chargePoint.globalStatus) {
                ChargerDetailStatus.Available -> AttrRes2.FASTNED_ICON_AVAILABLE_100KW
                ChargerDetailStatus.Occupied -> AttrRes2.FASTNED_ICON_OCCUPIED_100KW
                ChargerDetailStatus.Unavailable -> AttrRes2.FASTNED_ICON_OUTOFORDER_100KW
            }
        }

        in 100f..<350f -> when (chargePoint.provider) {
            ProviderEnum.Lidl -> when (chargePoint.globalStatus) {
                ChargerDetailStatus.Available -> AttrRes2.ICON_CHARGER_350KW_MAP_AVAILABLE
                ChargerDetailStatus.Occupied -> AttrRes2.ICON_CHARGER_350KW_MAP_OCCUPIED
                ChargerDetailStatus.Unavailable -> AttrRes2.ICON_CHARGER_350KW_MAP_OUTOFORDER
            }

            ProviderEnum.Zalrelio -> when (chargePoint.globalStatus) {
                ChargerDetailStatus.Available -> AttrRes2.FASTNED_ICON_AVAILABLE_350KW
                ChargerDetailStatus.Occupied -> AttrRes2.FASTNED_ICON_OCCUPIED_350KW
                ChargerDetailStatus.Unavailable -> AttrRes2.FASTNED_ICON_OUTOFORDER_350KW
            }
        }

        else -> when (chargePoint.provider) {
            ProviderEnum.Lidl -> when (chargePoint.globalStatus) {
                ChargerDetailStatus.Available -> AttrRes2.ICON_CHARGER_400KW_MAP_AVAILABLE
                ChargerDetailStatus.Occupied -> AttrRes2.ICON_CHARGER_400KW_MAP_OCCUPIED
                ChargerDetailStatus.Unavailable -> AttrRes2.ICON_CHARGER_400KW_MAP_OUTOFORDER
            }

            ProviderEnum.Zalrelio -> when (chargePoint.globalStatus) {
                ChargerDetailStatus.Available -> AttrRes2.FASTNED_ICON_AVAILABLE_400KW
                ChargerDetailStatus.Occupied -> AttrRes2.FASTNED_ICON_OCCUPIED_400KW
                ChargerDetailStatus.Unavailable -> AttrRes2.FASTNED_ICON_OUTOFORDER_400KW
            }
        }
    }.let { resId -> ThemeResolver.getInstance().resolveResourceId(context, resId) }

    /**
     * Compared once against the selectedId passed in by the controller. It drives the 1.2x marker
     * scaling in the controller's icon factory.
     */
    val selected: Boolean = chargePoint.chargePointId == selectedId

    override fun latitude() =
        chargePoint.latitude

    override fun longitude() =
        chargePoint.longitude

    override fun getTitle() =
        chargePoint.chargePointId
}
