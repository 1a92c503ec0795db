/*
 * Runs the given block on the shared thread-pool executor and passes its result or failure to the
 * callback.
 */
package at.privatra.sdk.token

import at.privatra.sdk.core.BCBackgroundTask

fun <T> BCTokenManager.BCTokenResultCallback<T>.request(block: () -> T) {
    val backgroundTask = object : BCBackgroundTask<Void, Void, T>() {
        override fun handleBackground(vararg params: Void): T {
            return block()
        }

        override fun handleError(error: Exception) {
            // Any exception is logged, then reported as a new internal exception instead of the
            // original.
            BCLog.e("BCTokenManager - Failed to request ${this::class.java.name}", error.message)
            onError(BCTokenInternalException())
        }

        override fun handleResult(result: T) {
            onResult(result)
        }
    }
    backgroundTask.executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
}
