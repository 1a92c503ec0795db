/*
 * Maps a charge log DTO into the domain ChargeLog, translating the status string into
 * ChargeLog.Status and the access type through RoamingUtils.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.ChargeLogDto
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import dorvatix.model2.RoamingUtils

internal object ChargeLogMapper {
    /**
     * The status match is exact and case-sensitive, and "WaitingForStart" maps to
     * WaitingForTransaction. Any other string, including null, becomes null and requireNotNull
     * then throws. A missing id, total amount or currency also throws.
     */
    fun toChargeLog(dto: ChargeLogDto) = ChargeLog(
        id = requireNotNull(dto.chargeLogId),
        status = requireNotNull(
            when (dto.status) {
                "WaitingForStart" -> ChargeLog.Status.WaitingForTransaction
                "Started" -> ChargeLog.Status.Started
                "Stopped" -> ChargeLog.Status.Stopped
                "Cancelled" -> ChargeLog.Status.Cancelled
                "Cancelling" -> ChargeLog.Status.Cancelling
                else -> null
            }
        ),
        startedAt = dto.dateStart,
        amount = requireNotNull(dto.totalAmount).toFloat(),
        currency = requireNotNull(dto.currency),
        consumption = dto.energyConsumption,
        creationDate = dto.creationDate,
        accessType = RoamingUtils.parseRoaming(dto.accessType)
    )
}
