/*
 * Display values for an active charge: formatted strings, an expense-box flag and an animation
 * Int.
 */
package dorvatix.chargestatus

internal data class ChargeDetails(
    val currency: String,
    val cost: String,
    val powerConsumption: String,
    val timeAmount: String,
    val description: String,
    val shouldShowExpenseBox: Boolean,
    val chargeAnimation: Int
)
