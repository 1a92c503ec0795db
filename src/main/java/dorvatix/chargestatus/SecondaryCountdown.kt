/*
 * Same as PrimaryCountdown but drives the binding's remainingTimer view; both callbacks send the
 * identical TimerFinished action, so the action alone doesn't say which timer ran.
 */
package dorvatix.chargestatus

import dorvatix.binding.ChargeStatusBinding

internal suspend fun SecondaryCountdown(
    host: ChargeStatusBinding,
    durationMillis: Long,
    intervalMillis: Long,
    fragment: ChargeStatusFragment
) {
    host.remainingTimer.runCountDown(durationMillis, intervalMillis) {
        fragment.presenter.handleAction(
            ChargeStatusAction.TimerFinished
        )
    }
}
