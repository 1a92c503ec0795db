/*
 * One connector of a charge point with status, EVSE id and power rating; both type fields may be
 * null.
 */
package dorvatix.model2

import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType

data class ChargePointConnector(
    val connectorId: String,
    val status: ConnectorStatus,
    val evseId: String,
    val chargePointType: ChargePointProvider?,
    val maxPowerRating: Float,
    val chargingModeType: ConnectorType?
)
