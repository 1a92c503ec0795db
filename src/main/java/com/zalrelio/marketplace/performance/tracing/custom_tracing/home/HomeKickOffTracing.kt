/*
 * An injectable Tracing whose every call is forwarded to a PerformanceTracingImpl named
 * mp_home_kick_off, which receives the injected FirebasePerformance and TraceDurationStore.
 */
package com.zalrelio.marketplace.performance.tracing.custom_tracing.home

import com.google.firebase.perf.FirebasePerformance
import com.zalrelio.marketplace.performance.tracing.PerformanceTracingImpl
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore
import com.zalrelio.marketplace.performance.tracing.Tracing
import javax.inject.Inject

@Suppress("LongParameterList")
public class HomeKickOffTracing @Inject constructor(
    firebasePerformance: FirebasePerformance,
    traceDurationStore: TraceDurationStore,
) : Tracing by PerformanceTracingImpl(
    "mp_home_kick_off",
    firebasePerformance,
    traceDurationStore,
)
