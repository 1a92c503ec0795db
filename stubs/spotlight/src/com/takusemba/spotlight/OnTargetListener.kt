/*
 * Stand-in for the spotlight coach-mark library (com.takusemba.spotlight), which the registry doesn't serve.
 */
package com.takusemba.spotlight

/** Told when its target is shown and when it is left. */
interface OnTargetListener {
    fun onStarted()
    fun onEnded()
}
