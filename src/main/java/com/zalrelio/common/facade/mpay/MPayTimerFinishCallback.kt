/*
 * Single-method listener that an MPayTimer receives through setOnFinishedCallback.
 */
package com.zalrelio.common.facade.mpay

interface MPayTimerFinishCallback {
    fun onTimerFinished()
}
