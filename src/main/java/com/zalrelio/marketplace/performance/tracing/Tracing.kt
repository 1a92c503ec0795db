package com.zalrelio.marketplace.performance.tracing

/** A performance trace that is started and stopped around one measured span. */
interface Tracing {
    fun start()

    fun stop()
}
