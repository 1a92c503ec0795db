/*
 * Counts down fifteen minutes (15 × 60 × 1000 = 900000 ms) and then calls the registered finish
 * callback. The tick interval equals the whole duration, and onTick does nothing. startTimer
 * cancels any running countdown first, so it always restarts from the full time.
 */
package com.zalrelio.mpay.ui.payment

import android.os.CountDownTimer

import com.zalrelio.common.facade.mpay.MPayTimer
import com.zalrelio.common.facade.mpay.MPayTimerFinishCallback

import org.androidannotations.annotations.EBean

@EBean
class MPayQRTimer : CountDownTimer(15 * 60 * 1000, 15 * 60 * 1000), MPayTimer {

    /**
     * While no callback is set, the countdown ends silently.
     */
    var onFinishCallback: MPayTimerFinishCallback? = null

    override fun startTimer() {
        cancel()
        start()
    }

    override fun cancelTimer() {
        cancel()
    }

    override fun setOnFinishedCallback(callback: MPayTimerFinishCallback) {
        onFinishCallback = callback
    }

    override fun onFinish() {
        onFinishCallback?.onTimerFinished()
    }

    override fun onTick(millisUntilFinished: Long) {}
}
