/*
 * Maps a charge point connector DTO to ChargePointConnector, requiring the connector id and power
 * rating.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ChargePointConnectorDto
import dorvatix.error.ConnectorType
import dorvatix.model.ChargePointConnector
import dorvatix.model.ChargePointType

/**
 * Status is computed from the raw evseId, so a null or empty one yields UNAVAILABLE before evseId
 * falls back to "". "AC" and "DC" match case-sensitively here. Unknown current or mode strings
 * become null, and the mode strings map as in toConnectorType.
 */
internal fun ChargePointConnectorDto.toChargePointConnector(): ChargePointConnector =
    ChargePointConnector(
        connectorId = requireNotNull(connectorId),
        status = status.toConnectorStatus(evseId),
        evseId = evseId ?: "",
        chargePointType = when (chargePointType) {
            "AC" -> ChargePointType.AC
            "DC" -> ChargePointType.DC
            else -> null
        },
        maxPowerRating = requireNotNull(maxPowerRating).toFloat(),
        chargingModeType = when (chargingModeType) {
            "Mode_3" -> ConnectorType.TYPE_2
            "Mode_4" -> ConnectorType.CCS
            "CHAdeMO" -> ConnectorType.CHAdeMO
            else -> null
        }
    )
