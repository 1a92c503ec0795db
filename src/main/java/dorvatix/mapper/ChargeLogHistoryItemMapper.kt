/*
 * Maps one charge log history response into ChargeLogHistory. The pending flag decides whether a
 * duration exists and which timestamp becomes the date. A missing required field throws
 * IllegalArgumentException through requireNotNull.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.ChargeLogHistoryItemResponse
import org.joda.time.Duration
import dorvatix.model2.ChargeLogHistory

internal object ChargeLogHistoryItemMapper {
    /**
     * A pending charge gets a null duration and its creation date. A finished one needs both start
     * and end; for example, 10:00 to 10:45 gives a 45-minute Duration dated 10:00.
     */
    fun toChargeLogHistoryItem(response: ChargeLogHistoryItemResponse) = ChargeLogHistory(
        id = requireNotNull(response.id),
        merchantName = response.chargePointDescription,
        duration = if (response.isPendingCharge) null else Duration(
            requireNotNull(response.dateStart),
            requireNotNull(response.dateEnd),
        ),
        amount = response.totalAmount,
        currency = response.currency,
        consumption = response.energyConsumption,
        status = ResponseTypeParser.parseResponseType(requireNotNull(response.paymentStatus)),
        date = if (response.isPendingCharge) requireNotNull(response.creationDate) else requireNotNull(response.dateStart),
        isPending = response.isPendingCharge,
    )
}
