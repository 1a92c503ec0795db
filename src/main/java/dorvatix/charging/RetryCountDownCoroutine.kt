/*
 * Starts the retry countdown on the binding's retry timer view; its callback sends
 * CountDownFinished to the fragment's presenter.
 */
package dorvatix.charging

import dorvatix.ui2.ChargeStatusBinding

suspend fun retryCountDown(
    chargeContext: ChargeStatusBinding,
    totalRetryCountDown: Long, startSeconds: Long,
    chargeStatusFragment: ChargeStatusFragment
) {
    chargeContext.retryCountDownTimerView.countDown(totalRetryCountDown, startSeconds) {
        chargeStatusFragment.presenter.handleAction(ChargeStatusAction.CountDownFinished)
    }
}
