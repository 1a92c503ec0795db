/*
 * Runs background work either on Dispatchers.IO or on an ExecutorService wrapped as a
 * CloseableCoroutineDispatcher, then hands results to the main thread. The shared scope joins
 * Dispatchers.IO with a supervisor job. The executor launchers close their dispatcher once the
 * work ends, and that close shuts the pool down only when the wrapper was built with close set to
 * true. Entity loading and fixed-delay scheduling are thin adapters over the same pieces.
 */
package com.zalrelio.common

import android.content.Context
import com.zalrelio.common.model.AsyncSupport
import com.zalrelio.util.isReadyForInvocation
import com.schwarz.crystalapi.MapSupport
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CloseableCoroutineDispatcher
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * A supervisor Job, so one failing child neither cancels this parent nor any other coroutine in scope.
 */
private val parentJob: CompletableJob = SupervisorJob()

/**
 * Every coroutine started from scope becomes a child of parentJob, so cancelling parentJob cancels
 * all of them.
 */
private val coroutineContext: CoroutineContext = parentJob + Dispatchers.IO

/** 
 * This is a good replacement for Executers where C2 threading is needed.
 */
val scope: CoroutineScope = CoroutineScope(coroutineContext) 

/**
 * Only close == true shuts the pool down; the default null, or false, leaves it running after
 * close().
 */
fun ExecutorService.asClosableCoroutineDispatcher(close: Boolean? = null): CloseableCoroutineDispatcher {
    return object : CloseableCoroutineDispatcher() {
        /**
         * Dispatch decisions and execution go to the standard Executor-backed dispatcher, which is
         * built once per wrapper.
         */
        val delegate: CoroutineDispatcher = (this@asClosableCoroutineDispatcher as Executor).asCoroutineDispatcher()
        override val executor: Executor get() = this@asClosableCoroutineDispatcher
        override fun close() {
            if (close == true)
                this@asClosableCoroutineDispatcher.shutdown()
        }
        override fun isDispatchNeeded(context: CoroutineContext) = delegate.isDispatchNeeded(context)
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            delegate.dispatch(context, block)
        }
    }
}

// workaround for destruction of executors (to be able to properly close them)
@Throws(Exception::class)
fun <T> CoroutineScope.doAsyncWithExecutor(executor: CloseableCoroutineDispatcher,
                                                   backgroundCall: suspend () -> T,
                                                   onPostExecute: (T) -> Unit) = this.launch(executor) {
    // The finally block closes the executor on success, on an exception and on cancellation alike.
    try {
        val result = withContext(executor) {
            backgroundCall()
        }

        // The executor is closed after onPostExecute returns, or once backgroundCall or
        // onPostExecute throws.
        withContext(Dispatchers.Main) {
            onPostExecute(result)
        }
    } finally {
        executor.close()
    }
}

@Throws(Exception::class)
fun <T> CoroutineScope.executeWithExecutor(executor: CloseableCoroutineDispatcher, backgroundCall: suspend () -> T) = this.launch(executor) {
    val innerJob = this.async {
        backgroundCall()
    }
    // This handler runs whether backgroundCall completes, throws or is cancelled.
    innerJob.invokeOnCompletion {
        executor.close()
    }
}

/**
 * The wrapper keeps the default close flag, so this ExecutorService is not shut down here, and the
 * work runs in a new scope outside the shared one.
 */
@Throws(Exception::class)
fun <T> ExecutorService.executeWithExecutorOnIODispatcher(backgroundCall: suspend () -> T) = CoroutineScope(Dispatchers.IO).executeWithExecutor(this.asClosableCoroutineDispatcher(), backgroundCall)

fun <DTO : MapSupport> CoroutineScope.getEntityAsync(entity: AsyncSupport<DTO>, context: Context, id: String, onLoadComplete: (DTO?) -> Unit) = this.launch(Dispatchers.IO) {
    val result = entity[id]
    // The entity is loaded on Dispatchers.IO, so switch back to the Main thread to deliver it.
    withContext(Dispatchers.Main) {
        // When the context is not ready, the loaded result, which may be null, is dropped.
        if (context.isReadyForInvocation()) onLoadComplete(result)
    }
}


/**
 * Both delays are in seconds; with initialDelay 5 and period 10, the first run starts after 5 s
 * and each later run starts 10 s after the previous one ends. The lambda is passed as a Runnable,
 * so the action's return value is discarded.
 */
fun <V, T : ScheduledExecutorService> T.scheduleWithFixedDelay(
    initialDelay: Long,
    period: Long,
    action: () -> V
): ScheduledFuture<V> = this.scheduleWithFixedDelay(
    { action() },
    initialDelay,
    period,
    TimeUnit.SECONDS
) as ScheduledFuture<V>
