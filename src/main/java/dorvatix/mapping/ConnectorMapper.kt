/*
 * Maps a connector DTO to the domain Connector, requiring the charge point, connector and EVSE ids
 * plus a known connector type. Each missing one raises IllegalArgumentException.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ConnectorDto
import eu.solratec.schwarz.emobility.domain.model.Connector
import dorvatix.model.RoamingParser.Companion.parseRoaming

/**
 * Because evseId is required before status is computed, the UNAVAILABLE fallback in
 * toConnectorStatus applies here only to an empty id. Description falls back to "".
 */
internal fun ConnectorDto.toConnector(): Connector {
    return Connector(
        chargePointId = requireNotNull(chargePointId),
        connectorId = requireNotNull(connectorId),
        evseId = requireNotNull(evseId),
        description = description ?: "",
        status = status.toConnectorStatus(evseId),
        connectorType = requireNotNull(connectorType.toConnectorType()),
        maxPowerRating = maxPowerRating,
        chargePointType = chargePointType?.toChargingCurrent(),
        accessType = parseRoaming(accessType)
    )
}
