package com.zalrelio.xtra.data.local.client

/**
 * Wraps a database operation with error handling.
 */
internal suspend inline fun <T> executeWithErrorHandling(
    operation: String,
    defaultValue: T,
    block: suspend () -> T
): T = try {
    block()
} catch (e: Exception) {
    // Any Exception from block yields defaultValue, and nothing is logged here.
    defaultValue
}
