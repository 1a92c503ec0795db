/*
 * Turns token-manager callbacks into suspend calls and runs a block while a progress flag stays
 * raised. runWithProgress pairs a job that holds the flag with an async that runs the block, then
 * cancels both once the await ends.
 */
package at.privatra.sdk.bluecodesdk.utils.coroutines

import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

suspend inline fun <T> awaitCallback(
    crossinline block: (BCTokenManager.BCTokenResultCallback<T>) -> Unit
): T =
    suspendCancellableCoroutine { cont ->
        block(object : BCTokenManager.BCTokenResultCallback<T> {
            override fun onResult(result: T) {
                // Resumes the caller with the result, while onError resumes it by throwing the
                // error.
                cont.resume(result)
            }

            override fun onError(error: BCTokenException) {
                cont.resumeWithException(error)
            }
        })
    }

suspend fun <T> runWithProgress(
    scope: CoroutineScope,
    progress: MutableStateFlow<Boolean>?,
    timeout: Long = -1L,
    delay: Long = 1000L,
    block: suspend () -> T
) : T {
    val job = scope.launch {
        try {
            progress?.value = true
            // Keeps the progress shown until this job is cancelled
            coroutineContext[Job]!!.join()
        } finally {
            // Reached when cancellation interrupts the join, so a given flag goes back to false
            // once the job is cancelled.
            progress?.value = false
        }
    }
    val deferred = scope.async {
        block()
    }
    // If withTimeout throws, the progress job and the block are still cancelled in finally.
    val result = try {
        // A timeout of zero or less, including the default -1, waits without limit, while 5000
        // throws a timeout exception after five seconds.
        if (timeout > 0L) withTimeout(timeout) { deferred.await() } else deferred.await()
    } finally {
        job.cancel()
        deferred.cancel()
    }
    return result
}
