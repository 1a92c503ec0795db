package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ChargeLogDto
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import dorvatix.model.parseRoaming

/**
 * A missing id, amount or currency throws IllegalArgumentException. So does a status string not
 * listed below, because it maps to null.
 */
fun ChargeLogDto.toChargeLog(): ChargeLog {
    // The wire value "WaitingForStart" maps to WaitingForTransaction. The other status names match
    // one to one.
    return ChargeLog(
        id = requireNotNull(chargeLogId),
        status = requireNotNull(
            when (status) {
                "WaitingForStart" -> ChargeLog.Status.WaitingForTransaction
                "Started" -> ChargeLog.Status.Started
                "Stopped" -> ChargeLog.Status.Stopped
                "Cancelled" -> ChargeLog.Status.Cancelled
                "Cancelling" -> ChargeLog.Status.Cancelling
                else -> null
            }
        ),
        startDate = dateStart,
        amount = requireNotNull(totalAmount).toFloat(),
        currency = requireNotNull(currency),
        energyConsumption = energyConsumption,
        lastUpdated = creationDate,
        accessType = parseRoaming(accessType)
    )
}
