package dorvatix.model

import java.math.BigDecimal
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Data class that represents the charge log history.
 *
 * @property id The id of the charge log history.
 * @property chargePointDescription The description of the charge point.
 * @property chargeDate The date of the charge.
 * @property duration The duration of the charge.
 * @property totalAmount The total amount of the charge.
 * @property currency The currency of the charge.
 * @property energyConsumption The energy consumption of the charge.
 * @property paymentStatus The payment status of the charge.
 * @property isPendingCharge Whether the charge is pending or not.
 */
data class ChargeLogHistory(
    val id: String,
    val chargePointDescription: String?,
    val chargeDate: DateTime,
    val duration: Duration?,
    val totalAmount: Float?,
    val currency: String?,
    val energyConsumption: BigDecimal?,
    val paymentStatus: PaymentStatus,
    val isPendingCharge: Boolean,
)
