/*
 * Stand-in for Firebase Performance Monitoring (firebase-perf, not served): traces are timed and kept in the process;
 * nothing is sent anywhere.
 */
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    /** A new trace under the name, not yet started. */
    fun newTrace(name: String): Trace = Trace(name)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance

        /** A new trace under the name, started. */
        @JvmStatic
        fun startTrace(name: String): Trace = Trace(name).also { it.start() }
    }
}
