/*
 * Maps a detailed connector DTO to ChargePointDetailsConnector, throwing IllegalArgumentException
 * when the id is missing or the connector type is not one of the three known strings.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ChargePointDetailsConnectorDto
import dorvatix.model.ChargePointDetailsConnector

internal fun ChargePointDetailsConnectorDto.toChargePointDetailsConnector(): ChargePointDetailsConnector =
    ChargePointDetailsConnector(
        connectorId = requireNotNull(connectorId),
        evseId = evseId,
        description = description ?: "",
        status = status.toConnectorStatus(evseId),
        connectorType = requireNotNull(connectorType.toConnectorType()),
        maxPowerRating = maxPowerRating,
        chargePointType = chargePointType?.toChargingCurrent(),
    )
