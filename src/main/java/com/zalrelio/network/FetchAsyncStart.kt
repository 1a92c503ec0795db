package com.zalrelio.network

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the given onStart function.
 *
 * @param onStart The function to run when the operation starts.
 */
suspend fun CoroutineScope.fetchAsyncStart(onStart: () -> Unit) {
    // Runs onStart in the caller's coroutine, with no readiness check before it.
    onStart()
}
