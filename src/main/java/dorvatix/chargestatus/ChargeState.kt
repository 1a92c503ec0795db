/*
 * Closed set of charge-flow states; the singleton objects carry no data, while each data class
 * carries what its state shows, such as animation values, charge details, countdown times or retry
 * texts.
 */
package dorvatix.chargestatus

sealed class ChargeState {
    object Idle : ChargeState()
    object Unplugged : ChargeState()
    data class Waiting(val waitingAnimation: Int) : ChargeState()
    data class Charging(val chargeDetails: ChargeDetails) : ChargeState()
    /**
     * maxMillis defaults to 90,000 ms (90 s), as in LastAttempt; remainMillis has no default and
     * must be passed.
     */
    data class Cancelling(
        val maxMillis: Long = 90_000L,
        val remainMillis: Long,
        val bannerImage: Int,
    ) : ChargeState()

    object Completed : ChargeState()

    data class LastAttempt(
        val maxMillis: Long = 90_000L,
        val remainMillis: Long,
    ) : ChargeState()

    data class Retry(
        val title: String,
        val description: String,
        val descriptionBanner: String,
        val positiveButton: String,
        val negativeButton: String,
        val illustration: Int,
    ) : ChargeState()
}
