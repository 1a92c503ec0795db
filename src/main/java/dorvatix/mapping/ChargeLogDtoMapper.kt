/*
 * Maps a charge log DTO to the domain ChargeLog, failing with IllegalArgumentException from
 * requireNotNull when the id, a known status, the amount or the currency is absent.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.ChargeLogDto
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import dorvatix.model.RoamingParser.Companion.parseRoaming

fun ChargeLogDto.toChargeLog(): ChargeLog {
    return ChargeLog(
        chargeLogId = requireNotNull(chargeLogId),
        status = requireNotNull(
            when (status) {
                "WaitingForStart" -> ChargeLog.ChargeStatus.WaitingForTransaction
                "Started" -> ChargeLog.ChargeStatus.Started
                "Stopped" -> ChargeLog.ChargeStatus.Stopped
                "Cancelled" -> ChargeLog.ChargeStatus.Cancelled
                "Cancelling" -> ChargeLog.ChargeStatus.Cancelling
                else -> null
            }
        ),
        dateStart = dateStart,
        totalAmount = requireNotNull(totalAmount).toFloat(),
        currency = requireNotNull(currency),
        energyConsumption = energyConsumption,
        creationDate = creationDate,
        accessType = parseRoaming(accessType)
    )
}
