/*
 * Exposes Tracing by delegating start and stop to a PerformanceTracingImpl fixed to the name
 * mp_search_first_interaction_point, so the Firebase trace and the debug duration in the injected
 * store share that name.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing

import com.google.firebase.perf.FirebasePerformance
import com.zalrelio.marketplace.performance.tracing.PerformanceTracingImpl
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore
import com.zalrelio.marketplace.performance.tracing.Tracing
import javax.inject.Inject

class SearchWebViewFirstInteractionPointTracing @Inject constructor(
    firebasePerformance: FirebasePerformance,
    traceDurationStore: TraceDurationStore
) : Tracing {

    /**
     * Built once per instance, so start and stop on this object always act on the same underlying
     * trace.
     */
    private val performanceTracing = PerformanceTracingImpl(
        traceName = "mp_search_first_interaction_point",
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
