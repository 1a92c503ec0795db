/*
 * Updates the presenter's distance to a charge point, then opens navigation.
 */
package dorvatix.chargermap

import android.location.Location
import eu.solratec.schwarz.emobility.EMobilityNavigatorHelper
import dorvatix.model2.ChargePoint

class NavigateToChargePointAction(
    val fragment: ChargerMapFragment,
    private val chargePoint: ChargePoint,
    val location: Location?
) : () -> Unit {
    override operator fun invoke() {
        // The distance is measured from the captured location, which may be null, and is stored
        // before navigation opens.
        fragment.presenter.updateDistance(fragment.distanceMeters(chargePoint.latitude, chargePoint.longitude, location))
        EMobilityNavigatorHelper.openNavigation(fragment.navigator)
    }
}
