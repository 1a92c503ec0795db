/*
 * Maps a connector DTO into the domain Connector, sharing status, connector type and charging type
 * handling with the other connector mappers.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.ConnectorDto
import eu.solratec.schwarz.emobility.domain.model.Connector
import dorvatix.model2.RoamingUtils

internal object ConnectorMapper {
    /**
     * Charge point id, connector id, EVSE id and a known connector type are required and throw
     * when missing. The access type goes through RoamingUtils.
     */
    fun toConnector(dto: ConnectorDto) = Connector(
        chargePointId = requireNotNull(dto.chargePointId),
        connectorId = requireNotNull(dto.connectorId),
        evseId = requireNotNull(dto.evseId),
        description = dto.description.orEmpty(),
        status = ConnectorStatusMapper.toConnectorStatus(dto.status, dto.evseId),
        mode = requireNotNull(ConnectorTypeMapper.toConnectorType(dto.connectorType)),
        powerKw = dto.maxPowerRating,
        type = dto.chargePointType?.let { ChargingTypeMapper.toChargingType(it) },
        paymentMethod = RoamingUtils.parseRoaming(dto.accessType),
    )
}
