/*
 * Maps a charge summary DTO into ChargeSummary, mostly passing fields through and exposing the
 * store name and address as merchant name and address.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.ChargeSummaryDto
import dorvatix.model2.ChargeSummary

internal object ChargeSummaryMapper {
    /**
     * Only the connector type and the payment status are enforced. An unknown or missing connector
     * type or a null payment status throws, while an unknown charge point type just becomes null.
     */
    fun toChargeSummary(dto: ChargeSummaryDto) = ChargeSummary(
        consumption = dto.energyConsumption,
        amount = dto.totalAmount,
        currency = dto.currency,
        dateStart = dto.dateStart,
        dateEnd = dto.dateEnd,
        merchantName = dto.storeName,
        address = dto.storeAddress,
        evseId = dto.evseId,
        chargePointType = requireNotNull(ConnectorTypeMapper.toConnectorType(dto.connectorType)),
        rateShortDescription = dto.rateShortDescription,
        rateDescription = dto.rateDescription,
        connectorType = dto.chargePointType?.let { ChargingTypeMapper.toChargingType(it) },
        maxPowerRating = dto.maxPowerRating,
        status = ResponseTypeParser.parseResponseType(requireNotNull(dto.paymentStatus)),
        promotionId = dto.promotionId,
    )
}
