/*
 * Holds one charging session for a history list as an immutable record; duration, amount, currency
 * and energy may be absent.
 */
package dorvatix.model2

import java.math.BigDecimal
import org.joda.time.DateTime
import org.joda.time.Duration

data class ChargeLogHistory(
    val id: String,
    val chargePointDescription: String?,
    val chargeDate: DateTime,
    val duration: Duration?,
    val totalAmount: Float?,
    val currency: String?,
    val energyConsumption: BigDecimal?,
    val paymentStatus: ChargeStatus,
    val isPendingCharge: Boolean
)
