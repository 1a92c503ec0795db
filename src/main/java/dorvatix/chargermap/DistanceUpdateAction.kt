package dorvatix.chargermap

import android.location.Location
import dorvatix.model.ChargePoint

/**
 * Reports the user's distance to the selected charger to the presenter and
 * then opens navigation through the navigator.
 */
class DistanceUpdateAction(
    private val fragment: ChargerMapFragment,
    private val selection: ChargePoint,
    private val userLocation: Location?,
) : () -> Unit {
    override fun invoke() {
        val govState = fragment.presenter
        val clickY = selection
        val locX = userLocation
        // The distance comes from the location captured when the detail sheet was set up. The
        // presenter gets it before navigation opens.
        govState.trackScanClick(
            fragment.distanceMeters(clickY.latitude, clickY.longitude, locX)
        )
        govState.openNavigation()
    }
}
