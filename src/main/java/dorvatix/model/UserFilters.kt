/*
 * Holds the charge-point filter choices; by default no connector types, no current or status, and
 * Kw0.
 */
package dorvatix.model

import dorvatix.error.ConnectorType

data class UserFilters(
    val connectorTypes: List<ConnectorType> = emptyList(),
    val current: ChargePointType? = null,
    val minimumPower: MinimumPower = MinimumPower.Kw0,
    val status: ChargingStatus? = null
)
