/*
 * Declares start and cancel calls, plus a setter for the MPayTimerFinishCallback that is told when
 * the timer finishes.
 */
package com.zalrelio.common.facade.mpay

interface MPayTimer {
    fun startTimer()
    fun cancelTimer()
    fun setOnFinishedCallback(callback: MPayTimerFinishCallback)
}
