/*
 * Turns a tapped connector into a Connector and opens its screen through the fragment's navigator.
 * Instances are given as the connector callback, holding the charge point and its details.
 */
package dorvatix.chargermap

import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.EMobilityNavigatorHelper
import dorvatix.model2.ChargePoint
import dorvatix.model2.ChargePointDetails
import dorvatix.model2.ChargePointDetailsConnector

class CreateConnectorAction(
    private val fragment: ChargerMapFragment,
    private val chargePoint: ChargePoint,
    private val chargePointDetails: ChargePointDetails
) : (ChargePointDetailsConnector) -> Unit {
    override operator fun invoke(connector: ChargePointDetailsConnector) {
        // The charge point id and access type come from the captured charge point and details
        // rather than the connector, and a null description becomes an empty string.
        val connector1 = Connector(
            chargePoint.chargePointId,
            connector.connectorId,
            connector.description ?: "",
            connector.evseId,
            connector.status,
            connector.connectorType,
            connector.maxPowerRating,
            connector.chargePointType,
            chargePointDetails.accessType
        )

        EMobilityNavigatorHelper.openConnector(
            fragment.navigator, connector1, false, 6
        )
    }
}
