/*
 * Calls the count lambda first and the update-time lambda only when the count is nonzero; an
 * exception from either returns defaultValue instead of a result.
 */
package com.zalrelio.xtra.data.local.client

import android.util.Log

import java.util.concurrent.TimeUnit

/**
 * Data counts as stale when it is empty or its last update is older than [thresholdHours].
 */
internal suspend inline fun isDataStaleGeneric(
    operation: String,
    defaultValue: Boolean,
    getDataCount: suspend () -> Int,
    getLastUpdateTime: suspend () -> Long,
    thresholdHours: Long,
    dataName: String
): Boolean = try {
    val count = getDataCount()
    if (count == 0) {
        Log.d(
            "XtraCouponDatabaseClient",
            "$dataName is empty, marking as stale."
        )
        true
    } else {
        val lastUpdate = getLastUpdateTime()
        val currentTime = System.currentTimeMillis()
        // With thresholdHours 24 the limit is 86,400,000 ms; an age of exactly that is not stale,
        // since the test is strictly greater.
        val isStale = currentTime - lastUpdate > TimeUnit.HOURS.toMillis(thresholdHours)
        Log.d(
            "XtraCouponDatabaseClient",
            "$dataName staleness check: lastUpdate=$lastUpdate, current=$currentTime, isStale=$isStale"
        )
        isStale
    }
} catch (e: Exception) {
    defaultValue
}
