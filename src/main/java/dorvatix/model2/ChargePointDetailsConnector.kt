/*
 * One connector in the detailed view; unlike ChargePointConnector, its connector type is required
 * while EVSE id and power rating may be null.
 */
package dorvatix.model2

import dorvatix.error.ChargingType
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType

data class ChargePointDetailsConnector(
    val connectorId: String,
    val evseId: String?,
    val description: String,
    val status: ConnectorStatus,
    val connectorType: ConnectorType,
    val maxPowerRating: Float?,
    val chargePointType: ChargingType?
)
