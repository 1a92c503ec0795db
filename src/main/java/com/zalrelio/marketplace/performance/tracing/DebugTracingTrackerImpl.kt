/*
 * Times the span from onStart to onStop with the injected clock and stores the elapsed
 * milliseconds in the shared store under traceName.
 */
package com.zalrelio.marketplace.performance.tracing

import com.zalrelio.marketplace.util.time.TimeProvider
import com.zalrelio.marketplace.util.time.TimeProviderImpl

class DebugTracingTrackerImpl(
    private val traceName: String,
    private val traceDurationStore: TraceDurationStore,
    private val timeProvider: TimeProvider = TimeProviderImpl(),
) : DebugTracingTracker {

    private var startTime: Long = 0

    override fun onStart() {
        startTime = timeProvider.currentTimeMillis()
    }

    override fun onStop() {
        // If onStart never ran, startTime is still 0, so the raw clock reading is stored.
        val duration = timeProvider.currentTimeMillis() - startTime
        traceDurationStore.addDuration(traceName, duration)
    }
}
