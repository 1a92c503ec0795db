/*
 * Stand-in for Firebase Performance Monitoring (firebase-perf, not served): traces are timed and kept in the process;
 * nothing is sent anywhere.
 */
package com.google.firebase.perf.metrics

/** A named span of time. */
class Trace internal constructor(val name: String) {
    private var startNanos = 0L
    private var stopNanos = 0L

    fun start() {
        startNanos = System.nanoTime()
    }

    fun stop() {
        if (startNanos != 0L && stopNanos == 0L) stopNanos = System.nanoTime()
    }
}
