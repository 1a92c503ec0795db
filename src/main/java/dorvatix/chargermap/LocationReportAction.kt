/*
 * Tracks a connector's status, type and count through the presenter, adding the station's distance
 * from a possibly null captured location.
 */
package dorvatix.chargermap

import android.location.Location
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType
import dorvatix.model.ChargePoint

class LocationReportAction(
    private val owner: ChargerMapFragment,
    private val station: ChargePoint,
    private val location: Location?
) : Function3<ConnectorStatus, ConnectorType, Int, Unit> {
    override fun invoke(status: ConnectorStatus, type: ConnectorType, count: Int) {
        val presenter = owner.presenter
        // Recomputed on every invocation from the coordinates and location captured at
        // construction.
        val distance = owner.distanceMeters(
            station.latitude,
            station.longitude,
            location
        )
        presenter.trackConnector(status, type, count, distance)
    }
}
