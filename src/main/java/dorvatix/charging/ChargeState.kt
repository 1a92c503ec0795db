/*
 * Screen states that ChargeStateMapper derives from each charge log result; several carry Int
 * animation or image values fetched from the view model's asset provider.
 */
package dorvatix.charging

internal sealed class ChargeState {
    data class Waiting(val waitingAnimation: Int) : ChargeState()
    data class Charging(
        val chargeDetails: ChargeDetails
    ) : ChargeState()

    /**
     * maxMillis defaults to 90 000 ms; the mapper fills remainMillis from
     * ChargeStatusViewModel.calculateRemainingDelay once fewer than 20 000 ms remain.
     */
    data class LastAttempt(val maxMillis: Long = 90_000L, val remainMillis: Long) : ChargeState()
    data class Cancelling(val maxMillis: Long = 90_000L, val remainMillis: Long, val bannerImage: Int) : ChargeState()
    object Finished : ChargeState()
    object Hidden : ChargeState()
    object Unavailable : ChargeState()
    data class Retry(
        val title: String,
        val description: String,
        val descriptionBanner: String,
        val positiveButton: String,
        val negativeButton: String,
        val illustration: Int
    ) : ChargeState()
}
