/*
 * Builds a ChargeLogHistory entry from a history response, where a pending charge is dated by its
 * creation date and has no duration.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ChargeLogHistoryItemResponse
import org.joda.time.Duration
import dorvatix.model.ChargeLogHistory
import dorvatix.model.PaymentStatus

internal fun ChargeLogHistoryItemResponse.toChargeLogHistoryItem() = ChargeLogHistory(
    id = requireNotNull(id),
    chargePointDescription = chargePointDescription,
    chargeDate = if (isPendingCharge) requireNotNull(creationDate) else requireNotNull(dateStart),
    duration = if (isPendingCharge) {
        null
    } else {
        // For a finished charge both dateStart and dateEnd are required, and the duration is the
        // span between them.
        Duration(
            requireNotNull(dateStart),
            requireNotNull(dateEnd)
        )
    },
    totalAmount = totalAmount,
    currency = currency,
    energyConsumption = energyConsumption,
    paymentStatus = PaymentStatus.findByName(requireNotNull(paymentStatus)),
    isPendingCharge = isPendingCharge
)
