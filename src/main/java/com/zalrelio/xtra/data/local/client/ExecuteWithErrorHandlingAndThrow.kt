package com.zalrelio.xtra.data.local.client

import android.util.Log

/**
 * Wraps a database operation with error handling that does not return a value.
 */
internal suspend inline fun executeWithErrorHandlingAndThrow(
    operation: String,
    block: suspend () -> Unit
) {
    try {
        block()
    } catch (e: Exception) {
        // Logs and rethrows, so the exception reaches the caller.
        Log.e("XtraCouponDatabaseClient", "Error $operation", e)
        throw e
    }
}
