/*
 * Turns BCTokenManager callbacks into suspending calls, and runs suspending work while a progress
 * flag stays true. runWithProgress starts a job that holds the flag and an async job for the work,
 * both in the same scope. Once the await ends by result, failure or timeout, it cancels both jobs.
 */
@file:JvmName("CoroutinesKt")

package at.privatra.sdk.bluecodesdk.utils.coroutines

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow

suspend inline fun <T> awaitCallback(
    crossinline block: (BCTokenManager.BCTokenResultCallback<T>) -> Unit
): T {
    // The block should call onResult or onError exactly once; resuming the continuation a second
    // time throws.
    return suspendCancellableCoroutine { continuation ->
        block(object : BCTokenManager.BCTokenResultCallback<T> {
            override fun onResult(result: T) {
                continuation.resume(result)
            }

            override fun onError(error: BCTokenException) {
                continuation.resumeWithException(error)
            }
        })
    }
}

suspend inline fun <T> runWithProgress(
    scope: CoroutineScope,
    onProgress: MutableStateFlow<Boolean>?,
    timeout: Long = -1,
    delay: Long = 1000,
    crossinline m: suspend () -> T
): T {
    val progressJob = scope.launch {
        try {
            onProgress?.value = true
            // Suspends until this job is cancelled, keeping the progress flag set meanwhile.
            coroutineContext[Job]!!.join()
        } finally {
            onProgress?.value = false
        }
    }

    val deferred = scope.async {
        m()
    }

    val result = try {
        // A timeout of zero or below, such as the default -1, waits without limit; with 5000, the
        // wait ends after five seconds with TimeoutCancellationException.
        if (timeout > 0) {
            withTimeout(timeout) {
                deferred.await()
            }
        } else {
            deferred.await()
        }
    } finally {
        // Cancelling ends the join and runs its finally, which clears the flag; cancelling
        // deferred stops work still running after a timeout.
        progressJob.cancel()
        deferred.cancel()
    }
    return result
}
