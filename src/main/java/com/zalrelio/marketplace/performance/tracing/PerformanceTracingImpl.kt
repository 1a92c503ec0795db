/*
 * Runs a Firebase Performance trace and a local debug timer side by side under one name. start
 * opens a new Firebase trace and then starts the timer. stop ends both and records the duration.
 */
package com.zalrelio.marketplace.performance.tracing

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class PerformanceTracingImpl(
    private val traceName: String,
    private val firebasePerformance: FirebasePerformance,
    private val traceDurationStore: TraceDurationStore
) : Tracing, DebugTracingTracker {

    private var trace: Trace? = null

    private val debugTracingTracker = DebugTracingTrackerImpl(traceName, traceDurationStore)

    override fun start() {
        trace = firebasePerformance.newTrace(traceName)
        trace?.start()
        onStart()
    }

    override fun stop() {
        trace?.let {
            it.stop()
            onStop()
        }
        // Clearing the trace makes a repeated stop, or a stop without start, skip the timer, so no
        // extra duration is stored.
        trace = null
    }

    override fun onStart() {
        debugTracingTracker.onStart()
    }

    override fun onStop() {
        debugTracingTracker.onStop()
    }
}
