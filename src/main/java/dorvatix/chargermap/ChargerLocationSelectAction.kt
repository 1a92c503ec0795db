/*
 * Callback that asks the fragment's presenter to select the captured charge point, passing the
 * captured location, which may be null.
 */
package dorvatix.chargermap

import android.location.Location
import dorvatix.model2.ChargePoint

class ChargerLocationSelectAction(
    private val fragment: ChargerMapFragment,
    private val charger: ChargePoint,
    private val location: Location?
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.selectChargePoint(charger, location)
    }
}
