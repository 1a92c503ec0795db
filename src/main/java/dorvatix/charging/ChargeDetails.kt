/*
 * Values shown during a charge, with amounts held as strings and an Int animation value.
 */
package dorvatix.charging

internal data class ChargeDetails(
    val currency: String,
    val cost: String,
    val powerConsumption: String,
    val timeAmount: String,
    val description: String,
    val shouldShowExpenseBox: Boolean,
    val chargeAnimation: Int
)
