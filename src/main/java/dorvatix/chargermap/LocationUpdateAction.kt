/*
 * Selects the captured charge point on the presenter when invoked, passing along the location,
 * which may be null.
 */
package dorvatix.chargermap

import android.location.Location
import dorvatix.model.ChargePoint

class LocationUpdateAction(
    private val owner: ChargerMapFragment,
    private val station: ChargePoint,
    private val location: Location?
) : Function0<Unit> {
    override fun invoke() {
        val presenter = owner.presenter
        presenter.selectChargePoint(station, location)
    }
}
