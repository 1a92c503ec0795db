/*
 * Runs a subclass's handleBackground on an executor thread, then hands the outcome to handleResult
 * or handleError on the Android main thread. executeOnExecutor starts the chain. runInBackground
 * catches any Exception into lastError, and deliverResult, posted through the main-looper Handler,
 * picks the callback. lastError is instance state shared by the worker thread and the main thread.
 */
package at.privatra.sdk.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

abstract class BCBackgroundTask<Params, Progress, Result> {

    private var lastError: Exception? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    @Throws(Exception::class)
    protected abstract fun handleBackground(vararg params: Params): Result

    protected abstract fun handleResult(result: Result)

    protected abstract fun handleError(error: Exception)

    /**
     * An error takes precedence over any result, and a null result with no error reaches neither
     * callback.
     */
    private fun deliverResult(task: BCBackgroundTask<Params, Progress, Result>, result: Result?) {
        when {
            lastError != null -> task.handleError(lastError!!)
            result != null -> {
                task.handleResult(result)
            }
        }
    }

    private fun runInBackground(task: BCBackgroundTask<Params, Progress, Result>, params: Array<out Params>) {
        val backgroundResult = try {
            task.handleBackground(*params)
        } catch (e: Exception) {
            lastError = e
            null
        }
        // Posting keeps both callbacks on the main thread whichever executor ran the work.
        mainHandler.post({ deliverResult(task, backgroundResult) })
    }

    fun executeOnExecutor(executor: Executor, vararg params: Params) {
        val task = this
        executor.execute { runInBackground(task, params) }
    }

    companion object {
        /**
         * With an unbounded queue, further tasks wait in line once five threads are busy instead
         * of growing the pool toward 128.
         */
        private val threadPool = ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        val THREAD_POOL_EXECUTOR: Executor
            get() {
                return threadPool
            }
    }
}
