/*
 * Summary of one charge with energy, cost, start and end times, store, connector and rate details.
 */
package dorvatix.model2

import java.math.BigDecimal
import org.joda.time.DateTime
import dorvatix.error.ChargingType
import dorvatix.error.ConnectorType

/**
 * Only connectorType and paymentStatus are non-null; every other field may be absent, so readers
 * must handle each gap.
 */
data class ChargeSummary (
    val energyConsumption: BigDecimal?,
    val totalAmount: Float?,
    val currency: String?,
    val dateStart: DateTime?,
    val dateEnd: DateTime?,
    val storeName: String?,
    val storeAddress: String?,
    val evseId: String?,
    val connectorType: ConnectorType,
    val rateShortDescription: String?,
    val rateDescription: String?,
    val chargePointType: ChargingType?,
    val maxPowerRating: Float?,
    val paymentStatus: ChargeStatus,
    val promotionId: String?
)
