/*
 * Turns a status string into ConnectorStatus, treating connectors without an EVSE id as
 * unavailable.
 */
package dorvatix.mapping

import dorvatix.error.ConnectorStatus

internal fun String?.toConnectorStatus(evseId: String?): ConnectorStatus {
    if (evseId.orEmpty().isEmpty()) {
        return ConnectorStatus.UNAVAILABLE
    }
    // Any unknown or null status also maps to UNAVAILABLE.
    return when (this) {
        "Available" -> ConnectorStatus.AVAILABLE
        "Occupied" -> ConnectorStatus.OCCUPIED
        "Unavailable" -> ConnectorStatus.UNAVAILABLE
        else -> ConnectorStatus.UNAVAILABLE
    }
}
