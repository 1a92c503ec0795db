/*
 * Runs runCountDown on the binding's countDownTimer view with the given duration and interval,
 * passing a callback that sends TimerFinished to the presenter; suspends, so call it from a
 * coroutine.
 */
package dorvatix.chargestatus

import dorvatix.binding.ChargeStatusBinding

internal suspend fun PrimaryCountdown(
    host: ChargeStatusBinding,
    durationMillis: Long,
    intervalMillis: Long,
    fragment: ChargeStatusFragment
) {
    host.countDownTimer.runCountDown(durationMillis, intervalMillis) {
        fragment.presenter.handleAction(
            ChargeStatusAction.TimerFinished
        )
    }
}
