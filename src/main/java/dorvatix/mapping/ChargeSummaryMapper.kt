package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ChargeSummaryDto
import dorvatix.model.ChargeSummary

/**
 * A missing paymentStatus, or a connector type that is missing or unrecognised, throws
 * IllegalArgumentException.
 */
fun ChargeSummaryDto.toChargeSummary(): ChargeSummary {
    // currentType is null when chargePointType is missing or is neither AC nor DC.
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
        currentType = chargePointType?.toChargingCurrent(),
        maxPowerRating = maxPowerRating,
        status = findByName(requireNotNull(paymentStatus)),
        promotionId = promotionId,
    )
}
