/*
 * Turns a raw status string plus an EVSE id into the ConnectorStatus used by every connector
 * mapper.
 */
package dorvatix.mapper

import dorvatix.error.ConnectorStatus

internal object ConnectorStatusMapper {
    fun toConnectorStatus(statusValue: String?, evseId: String?): ConnectorStatus {
        // Only an exact "Available" or "Occupied" is recognised; null or any other value, such as
        // "available", gives UNAVAILABLE.
        val connectorStatus = when (statusValue) {
            "Available" -> ConnectorStatus.AVAILABLE
            "Occupied" -> ConnectorStatus.OCCUPIED
            else -> ConnectorStatus.UNAVAILABLE
        }

        // Without an EVSE id the connector is always reported as unavailable
        val status = if (evseId.orEmpty().isEmpty()) {
            ConnectorStatus.UNAVAILABLE
        } else {
            connectorStatus
        }

        return status
    }
}
