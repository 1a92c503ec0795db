/*
 * Summarises one charging session: energy used, amount and currency, start and end times, store,
 * connector, rate texts, payment status and promotion.
 */
package dorvatix.model

import java.math.BigDecimal
import org.joda.time.DateTime
import dorvatix.error.ChargePointFilter
import dorvatix.error.ConnectorType

/**
 * Only connectorType and paymentStatus are required, and every other field may be null.
 */
data class ChargeSummary(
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
    val chargePointType: ChargePointFilter?,
    val maxPowerRating: Float?,
    val paymentStatus: PaymentStatus,
    val promotionId: String?
)
