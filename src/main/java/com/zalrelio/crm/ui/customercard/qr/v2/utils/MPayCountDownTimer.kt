/*
 * Runs a single 15-minute countdown and reports only its end, through an optional callback.
 * startTimer restarts the countdown from the full length, and if no callback has been set,
 * finishing does nothing.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.utils

import android.os.CountDownTimer
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.facade.mpay.MPayTimer
import com.zalrelio.common.facade.mpay.MPayTimerFinishCallback
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MPayCountDownTimer @Inject constructor() : CountDownTimer(MPAY_TIMER_DURATION, MPAY_TIMER_DURATION),
    MPayTimer {
    private var onFinishCallback: MPayTimerFinishCallback? = null

    override fun onTick(millisUntilFinished: Long) {
        // Ticks are not needed
    }

    override fun onFinish() {
        onFinishCallback?.onTimerFinished()
    }

    override fun startTimer() {
        // Cancelling first means a repeated start begins again from the full duration.
        cancelTimer()
        start()
    }

    override fun cancelTimer() {
        cancel()
    }

    override fun setOnFinishedCallback(callback: MPayTimerFinishCallback) {
        this.onFinishCallback = callback
    }

    companion object {
        private const val MPAY_TIMER_DURATION = 15 * 60 * 1000L // 15 minutes
    }
}
