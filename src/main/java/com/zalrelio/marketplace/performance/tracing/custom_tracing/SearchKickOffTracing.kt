/*
 * Exposes Tracing by delegating start and stop to a PerformanceTracingImpl fixed to the name
 * mp_search_kick_off, so the Firebase trace and the stored debug duration share that name.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing

import com.google.firebase.perf.FirebasePerformance
import com.zalrelio.marketplace.performance.tracing.PerformanceTracingImpl
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore
import com.zalrelio.marketplace.performance.tracing.Tracing
import javax.inject.Inject

class SearchKickOffTracing @Inject constructor(
    firebasePerformance: FirebasePerformance,
    traceDurationStore: TraceDurationStore
) : Tracing {

    /**
     * The name is also the TraceDurationStore key; each completed stop replaces the previous value
     * under it.
     */
    private val performanceTracing = PerformanceTracingImpl(
        traceName = "mp_search_kick_off",
        firebasePerformance = firebasePerformance,
        traceDurationStore = traceDurationStore
    )

    override fun start() {
        performanceTracing.start()
    }

    override fun stop() {
        performanceTracing.stop()
    }
}
