package com.zalrelio.marketplace.performance.tracing

/** Local timing of a trace, kept beside the Firebase one. */
interface DebugTracingTracker {
    fun onStart()

    fun onStop()
}
