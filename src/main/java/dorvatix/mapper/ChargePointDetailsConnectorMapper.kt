/*
 * Maps a details connector DTO into ChargePointDetailsConnector, reusing the shared status,
 * connector type and charging type mappers.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.ChargePointDetailsConnectorDto
import dorvatix.model2.ChargePointDetailsConnector

internal object ChargePointDetailsConnectorMapper {
    /**
     * An unknown or missing connector type throws here. A missing description becomes an empty
     * string, and a missing charge point type stays null.
     */
    fun toChargePointDetailsConnector(dto: ChargePointDetailsConnectorDto) = ChargePointDetailsConnector(
        id = requireNotNull(dto.connectorId),
        evseId = dto.evseId,
        description = dto.description.orEmpty(),
        status = ConnectorStatusMapper.toConnectorStatus(dto.status, dto.evseId),
        mode = requireNotNull(ConnectorTypeMapper.toConnectorType(dto.connectorType)),
        powerKw = dto.maxPowerRating,
        type = dto.chargePointType?.let { ChargingTypeMapper.toChargingType(it) }
    )
}
