/*
 * Extends IFirebasePerformance with a list of trace names, empty by default.
 */
package com.zalrelio.common.performance

interface IFirebasePerformanceTraceCancel : IFirebasePerformance {

    fun getCancellingTraces(): List<String> {
        return emptyList()
    }
}
