package dorvatix.chargermap

import android.location.Location
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType
import dorvatix.model.ChargePoint

class LocationReportAction(
    private val owner: ChargerMapFragment,
    private val station: ChargePoint,
    private val location: Location
) : Function3<ConnectorStatus, ConnectorType, Int, Unit> {
    override fun invoke(status: ConnectorStatus, type: ConnectorType, count: Int) {
        val presenter = owner.getPresenter()
        // Distance runs from the station's coordinates to the location captured at construction,
        // so every call reuses that same fix.
        val distance = owner.distanceToLocation(
            lat = station.latitude,
            lon = station.longitude,
            location = location
        )
        presenter.updateConnector(status, type, count, distance)
    }
}
