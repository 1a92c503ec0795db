/*
 * Describes one connector of a charge point: its ids, status, maximum power rating and optional
 * types.
 */
package dorvatix.model

import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType

data class ChargePointConnector(
    val connectorId: String,
    val status: ConnectorStatus,
    val evseId: String,
    val chargePointType: ChargePointType?,
    val maxPowerRating: Float,
    val chargingModeType: ConnectorType?
)
