/*
 * Maps a connector DTO from the charge point list into ChargePointConnector. Status comes from
 * ConnectorStatusMapper, so it depends on the EVSE id, and unknown type strings become null rather
 * than failing.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.ChargePointConnectorDto
import dorvatix.error.ConnectorType
import dorvatix.model2.ChargePointConnector
import dorvatix.model2.ChargePointProvider

internal object ChargePointConnectorMapper {
    /**
     * A missing connector id or power rating throws. ChargePointMapper wraps each call in
     * runCatching, so one such connector is dropped there instead of failing the whole list.
     */
    fun toChargePointConnector(dto: ChargePointConnectorDto) = ChargePointConnector(
        id = requireNotNull(dto.connectorId),
        status = ConnectorStatusMapper.toConnectorStatus(dto.status, dto.evseId),
        evseId = dto.evseId.orEmpty(),
        chargePointType = when (dto.chargePointType) {
            "AC" -> ChargePointProvider.AC
            "DC" -> ChargePointProvider.DC
            else -> null
        },
        maxPowerRating = requireNotNull(dto.maxPowerRating).toFloat(),
        mode = when (dto.chargingModeType) {
            "Mode_3" -> ConnectorType.TYPE_2
            "Mode_4" -> ConnectorType.CCS
            "CHAdeMO" -> ConnectorType.CHAdeMO
            else -> null
        }
    )
}
