/*
 * Connector callback that forwards status, type and index to trackConnector, adding the distance
 * the fragment computes from the charger's coordinates to the captured, possibly null, location.
 */
package dorvatix.chargermap

import android.location.Location
import dorvatix.model2.ChargePoint
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType

class ChargerStatusLambda(
    private val fragment: ChargerMapFragment,
    private val charger: ChargePoint,
    private val location: Location?
) : (ConnectorStatus, ConnectorType, Int) -> Unit {
    override fun invoke(status: ConnectorStatus, type: ConnectorType, index: Int) {
        fragment.presenter.trackConnector(
            status,
            type,
            index,
            fragment.distanceMeters(charger.latitude, charger.longitude, location)
        )
    }
}
