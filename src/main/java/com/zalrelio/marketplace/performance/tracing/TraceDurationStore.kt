/*
 * Keeps only the latest duration per trace name, overwriting on repeat; getDurations hands out the
 * backing map itself, so later additions show through.
 */
package com.zalrelio.marketplace.performance.tracing

class TraceDurationStore {

    private val traceDurations = mutableMapOf<String, Long>()

    fun addDuration(traceName: String, duration: Long) {
        traceDurations[traceName] = duration
    }

    fun getDurations(): Map<String, Long> = traceDurations
}
