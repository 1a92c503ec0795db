package com.zalrelio.marketplace.performance

import com.zalrelio.marketplace.performance.tracing.di.PerformanceTracingModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The marketplace's screen traces as the tracing module hands them out: a started and stopped trace
 * records its duration under its name in the shared duration store (which the debug menu shows).
 */
class PerformanceTracingTest {

    private val module = PerformanceTracingModule()

    @Test
    fun aStoppedTraceRecordsItsDurationUnderItsName() {
        val store = module.provideTraceDurationStore()
        val tracing = module.provideSearchKickOffTracing(module.provideFirebasePerformance(), store)

        tracing.start()
        Thread.sleep(5)
        tracing.stop()

        val durations = store.getDurations()
        assertEquals(setOf("mp_search_kick_off"), durations.keys)
        assertTrue(durations.getValue("mp_search_kick_off") >= 5)
    }

    @Test
    fun aStopWithoutAStartRecordsNothing() {
        val store = module.provideTraceDurationStore()
        val tracing = module.provideCheckoutKickOffTracing(module.provideFirebasePerformance(), store)

        tracing.stop()

        assertTrue(store.getDurations().isEmpty())
    }
}
