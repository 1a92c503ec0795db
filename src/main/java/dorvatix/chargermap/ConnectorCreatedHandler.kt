package dorvatix.chargermap

import eu.solratec.schwarz.emobility.Navigator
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
        // The Connector takes the charger id from chargePoint and the access type from details.
        // All other fields come from the tapped connector, and a null evseId becomes an empty
        // string.
        fragment.navigator.showConnectorDetails(
            Connector(
                chargePointId = chargePoint.chargePointId,
                connectorId = connector.connectorId,
                evseId = connector.evseId.orEmpty(),
                description = connector.description,
                status = connector.status,
                connectorType = connector.connectorType,
                maxPowerRating = connector.maxPowerRating,
                chargePointType = connector.chargePointType,
                accessType = details.accessType,
            ),
            false,
            Navigator.AnimationMode.PUSH
        )
    }
}
