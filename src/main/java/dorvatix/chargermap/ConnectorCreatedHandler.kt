package dorvatix.chargermap

import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.domain.model.Connector
import dorvatix.model.ChargePoint
import dorvatix.model.ChargePointDetails
import dorvatix.model.ChargePointDetailsConnector

/**
 * Builds a [Connector] from the tapped connector of the selected charger and
 * hands it to the navigator.
 */
class ConnectorCreatedHandler(
    private val fragment: ChargerMapFragment,
    private val chargePoint: ChargePoint,
    private val details: ChargePointDetails,
) : (ChargePointDetailsConnector) -> Unit {
    override fun invoke(connector: ChargePointDetailsConnector) {
        // chargePointId and accessType come from the charger, and the rest comes from the tapped
        // connector. A null evseId becomes an empty string, and maxPowerRating is passed as
        // maxPowerInKw.
        EmobilityNavigator.ChargingNavigationFactory.openConnector(
            fragment.navigator,
            Connector(
                chargePointId = chargePoint.chargePointId,
                connectorId = connector.connectorId,
                evseId = connector.evseId.orEmpty(),
                description = connector.description,
                status = connector.status,
                connectorType = connector.connectorType,
                maxPowerInKw = connector.maxPowerRating,
                type = connector.chargePointType,
                accessType = details.accessType,
            ),
            false
        )
    }
}
