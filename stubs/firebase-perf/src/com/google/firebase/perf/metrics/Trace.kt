/*
 * Stand-in for Firebase Performance Monitoring (firebase-perf, not served): traces are timed and kept in the process;
 * nothing is sent anywhere.
 */
package com.google.firebase.perf.metrics

/** A named span of time with counters and attributes. */
class Trace internal constructor(val name: String) {
    private var startNanos = 0L
    private var stopNanos = 0L
    private val metrics = HashMap<String, Long>()
    private val attributes = HashMap<String, String>()

    fun start() {
        startNanos = System.nanoTime()
    }

    fun stop() {
        if (startNanos != 0L && stopNanos == 0L) stopNanos = System.nanoTime()
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun getAttribute(attribute: String): String? = attributes[attribute]

    fun putMetric(metricName: String, value: Long) {
        metrics[metricName] = value
    }

    fun incrementMetric(metricName: String, incrementBy: Long) {
        metrics[metricName] = (metrics[metricName] ?: 0L) + incrementBy
    }

    fun getLongMetric(metricName: String): Long = metrics[metricName] ?: 0L
}
