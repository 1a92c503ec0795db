/*
 * Starts the charge-status countdown on the binding's timer view; its trailing callback sends
 * CountDownFinished to the fragment's presenter.
 */
package dorvatix.charging

import dorvatix.ui2.ChargeStatusBinding

suspend fun countDownTimer(
    chargeContext: ChargeStatusBinding, startCountDownVal: Long,
    totalTimeCountInMilliSeconds: Long, chargeStatusFragment: ChargeStatusFragment
) {
    chargeContext.countDownTimerView.countDown(
        startCountDownVal,
        totalTimeCountInMilliSeconds
    ) {
        chargeStatusFragment.presenter.handleAction(ChargeStatusAction.CountDownFinished)
    }
}
