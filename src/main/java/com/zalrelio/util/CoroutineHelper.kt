/*
 * Coroutine helpers. launchIO starts a block on the IO dispatcher, and suspendCoroutineWithTimeout
 * bounds a callback-style suspension by a timeout.
 */
package com.zalrelio.util

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

fun launchIO(block: suspend CoroutineScope.() -> Unit) {
    // Each call creates a fresh scope and discards the returned job, so callers cannot cancel or
    // await it.
    CoroutineScope(Dispatchers.IO).launch {
        block()
    }
}

suspend inline fun <T> suspendCoroutineWithTimeout(
    timeout: Long,
    crossinline block: (CancellableContinuation<T?>) -> Unit
): T? {
    var value: T? = null
    // When the time runs out, withTimeout throws TimeoutCancellationException instead of returning
    // null.
    withTimeout(timeout) {
        value = suspendCancellableCoroutine(block)
    }
    return value
}
