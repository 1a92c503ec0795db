/*
 * Describes one connector in the detailed charge point view.
 */
package dorvatix.model

import dorvatix.error.ChargePointFilter
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType

/**
 * Unlike ChargePointConnector, evseId and maxPowerRating may be null, connectorType is required,
 * and chargePointType uses ChargePointFilter.
 */
data class ChargePointDetailsConnector(
    val connectorId: String,
    val evseId: String?,
    val description: String,
    val status: ConnectorStatus,
    val connectorType: ConnectorType,
    val maxPowerRating: Float?,
    val chargePointType: ChargePointFilter?
)
