/*
 * Maps a charge summary DTO to ChargeSummary, passing most fields through unchanged.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ChargeSummaryDto
import dorvatix.model.ChargeSummary
import dorvatix.model.PaymentStatus

/**
 * Throws IllegalArgumentException when the connector type is not one of the known strings or the
 * payment status is null. The charge point type is matched ignoring case and may end as null.
 */
fun ChargeSummaryDto.toChargeSummary(): ChargeSummary {
    return ChargeSummary(
        energyConsumption = energyConsumption,
        totalAmount = totalAmount,
        currency = currency,
        dateStart = dateStart,
        dateEnd = dateEnd,
        storeName = storeName,
        storeAddress = storeAddress,
        evseId = evseId,
        connectorType = requireNotNull(connectorType.toConnectorType()),
        rateShortDescription = rateShortDescription,
        rateDescription = rateDescription,
        chargePointType = chargePointType?.toChargingCurrent(),
        maxPowerRating = maxPowerRating,
        paymentStatus = PaymentStatus.findByName(requireNotNull(paymentStatus)),
        promotionId = promotionId,
    )
}
