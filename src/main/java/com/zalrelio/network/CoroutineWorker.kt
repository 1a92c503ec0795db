package com.zalrelio.network

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.BaseRestInvoker
import com.zalrelio.network.rest.RestCaller_
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine based helpers for async events
 * implemented with kotlinx.coroutines
 */

/**
 * Async example using a Fragment life cycle
 *
 * @param onStart    function called on the background thread before the call
 *
 * @param call       function called on the background thread that implements the process
 *                   to be executed asynchronously
 * @param onPostExecute function called on the main thread after the call is done
 */
fun <DTO> Fragment.asyncWithLifeCycleScope(call: () -> DTO?, onPostExecute: (DTO?) -> Unit) =
    asyncWithLifeCycleScope(null, call, onPostExecute)

fun <DTO> Fragment.asyncWithLifeCycleScope(onStart: (() -> Unit)? = null, call: () -> DTO?, onPostExecute: (DTO?) -> Unit) =
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
        onStart?.invoke()
        val result = call.invoke()

        // A child of the outer job, so it is cancelled along with the view lifecycle.
        launch(Dispatchers.Main) {
            onPostExecute.invoke(result)
        }
    }

/**
 * Shared by every helper without a scope of its own. Once cancelCoroutine has cancelled it, later
 * launches on scope never run.
 */
val parentJob = SupervisorJob()
private val coroutineContext: CoroutineContext = parentJob + Dispatchers.Default
val scope = CoroutineScope(coroutineContext)

/**
 * Async example using the default API scope
 *
 * @param backgroundCall function called on the background thread that implements the process
 *                   to be executed asynchronously
 * @param onPostExecute function called on the main thread after the call is done
 * @return           Ref to the launched Job
 */
fun <DTO> doAsync(context: Context, backgroundCall: () -> DTO, onPostExecute: (Result<DTO>) -> Unit) = scope.doAsync(context, backgroundCall, onPostExecute)

/**
 * An extension function to scoped instance
 */
fun <DTO> CoroutineScope.doAsync(context: Context, backgroundCall: () -> DTO, onPostExecute: (Result<DTO>) -> Unit) =
    launch(Dispatchers.Default) {
        try {
            val result = backgroundCall()
            withContext(Dispatchers.Main) {
                onPostExecute.invoke(Result.Success(result))
            }
        } catch (ex: Exception) {
            // Like the success path, the error callback runs on Main.
            withContext(Dispatchers.Main) {
                onPostExecute.invoke(Result.Error(Throwable(ex)))
            }
        }
    }

/**
 * Async Service call example using the default API scope
 * with Coroutine return usage:
 *         val result = doAsync(context) { apiService.getObjet() }
 *
 * @param context    type class:Context app reference
 * @param backgroundCall function called in the background thread that implements the process
 *                   to be executed asynchronously
 */
suspend fun <DTO> doAsync(context: Context, backgroundCall: () -> DTO? ) =
    scope.async {
        // backgroundCall runs outside the try, so its exceptions reach the caller through await.
        // Only the switch to Main is guarded.
        val result = backgroundCall.invoke()
        try {
            withContext(Dispatchers.Main) {
                Result.Success(result)
            }
        } catch (ex: Exception) {
            Result.Error(Throwable(ex))
        }
    }.await()

// async invokers with Result<T> return on the onPostExecute callback
suspend inline fun <reified DTO, C> fetchAsync(fetcher: BaseFetcher<DTO, C>) =
    RestCaller_.getInstance_(fetcher.context.applicationContext).callApi((fetcher.derivedCall() as BaseRestInvoker<DTO>)) {
        fetcher.mapTo(isList<DTO>(), it)
    }

inline fun <reified DTO, C> CoroutineScope.fetchAsync(
    noinline onStart: () -> Unit,
    fetcher: BaseFetcher<DTO, C>,
    noinline onPostExecute: (Result<C?>) -> Unit
) = launch(Dispatchers.Default){
    // onStart is only queued on Main. The fetch below does not wait for it to run.
    launch(Dispatchers.Main){
        onStart()
    }

    val response = RestCaller_.getInstance_(fetcher.context.applicationContext).callApi((fetcher.derivedCall() as BaseRestInvoker<DTO>)) {
        fetcher.mapTo(isList<DTO>(), it)
    }

    launch(Dispatchers.Main){
        onPostExecute(response)
    }
}

/**
 * Async fetch on the given scope, handing the data or null to the callback
 *
 * @param onStart    function called on the background thread before the call
 * @param fetcher    fetcher type object class
 * @param onPostExecute function called on the main thread after the call is done
 * @return           Ref to the launched Job
 */
inline fun <reified DTO, C> CoroutineScope.fetchAsyncOrNull(
    noinline onStart: () -> Unit,
    fetcher: BaseFetcher<DTO, C>,
    noinline onPostExecute: (C?) -> Unit
) = launch(Dispatchers.Default) {
    // Unlike fetchAsync, onStart runs here on the background dispatcher.
    onStart.invoke()

    val response = RestCaller_.getInstance_(fetcher.context).callApi((fetcher.derivedCall() as BaseRestInvoker<DTO>)) {
        fetcher.mapTo(isList<DTO>(), it)
    }

    // Any result that is not Success, including Error, is handed on as null.
    val result = if(response is Result.Success) response.data else null

    withContext(Dispatchers.Main) {
        onPostExecute(result)
    }
}

/**
 * Alternative Async example using the default API scope
 *
 * @param fetcher    fetcher type object class
 * @param onPostExecute function called on the main thread after the call is done
 * @return           Ref to the launched Job
 */
inline fun <reified DTO, C> fetchAsyncOrNull(noinline onStart: () -> Unit, fetcher: BaseFetcher<DTO, C>, noinline onPostExecute: (C?) -> Unit) =
    scope.fetchAsyncOrNull(onStart, fetcher, onPostExecute)

/**
 * Alternative Async example using the default API scope
 *
 * @param fetcher    fetcher type object class
 * @return           the fetched data, or null when the call did not succeed
 */
suspend inline fun <reified DTO, C> fetchAsyncOrNull(fetcher: BaseFetcher<DTO, C>): C? {
    val result = fetchAsync(fetcher)
    return if (result is Result.Success) result.data else null
}

/**
 * Async task call example on the given scope
 * applies to single synchronous calls regarding the background thread
 *
 * @param context    type class:context app reference
 * @param backgroundCall function called in the background thread that implements the process
 *                   to be executed asynchronously
 * @param onPostExecute function called on the main thread after the call is done,
 *                   with null when the call failed
 */

fun <DTO> CoroutineScope.doAsyncOrNull(context: Context, backgroundCall: (()->DTO?), onPostExecute: (DTO?) -> Unit) =

    launch(Dispatchers.Default) {
        // A null result and a thrown Exception both reach onPostExecute as null, so the callback
        // cannot tell them apart.
        try {
            val result = backgroundCall()

            withContext(Dispatchers.Main){
                onPostExecute(result) }
        }catch (ex:Exception) {
            withContext(Dispatchers.Main){
                onPostExecute(null) }
        }
    }

/**
 * Async fetch wrapped with start and completion callbacks
 *
 * @param delay      delay in msec, DEFAULT_DELAY_LOADING when null
 * @param predicatePair functions called on start and on completion
 * @param fetcher    fetcher type object class
 */
suspend inline fun <reified DTO, C> fetchAsyncWithPredicate(
    delay: Long? = null,
    predicatePair: Pair<()->Unit, ()->Unit>? = null,
    fetcher: BaseFetcher<DTO, C>
) = coroutineScope {
    val predicate = predicatePair?.first ?: {
    }
    val nothing = predicatePair?.second ?: {
    }
    val result = fetchAsync(fetcher)

    // A failure is rethrown before the flow starts, so neither callback runs when the fetch fails.
    if( result is Result.Error ) throw result.error ?: Throwable()

    // The fetch has already finished here. The flow only spaces out the two callbacks.
    flow {
        emit((result as Result.Success).data)
    }.onStart {
        predicate.invoke()
        // Delays the emission, so the completion callback runs at least this long after the start
        // callback. When delay is null, that gap is 2000 ms.
        kotlinx.coroutines.delay(delay ?: DEFAULT_DELAY_LOADING)

    }.onCompletion {
        nothing.invoke()
    }.collect()

    // Always a Success here, because an Error was thrown above.
    result
}

// Timer utilities ----------------------------------------------------------------------

// Runs action once after the given delay
fun <V, T : ScheduledExecutorService> T.scheduleAtFixedRate(delay: Long,
    unit: TimeUnit = TimeUnit.MILLISECONDS, action: () -> V)
        : ScheduledFuture<V> {

    return schedule(Callable { action() }, delay, unit)
}
// ---------------------------------------------------------------------------------------------------

/**
 * Typed reified parameter to asses a list type
 *
 * @return true when a list instance is of type DTO
 */
inline fun <reified DTO> isList() : Boolean {
    // True only when DTO is a supertype of ArrayList. For example, List<Foo> or Collection<Foo>
    // gives true, and Foo gives false. Type arguments are erased, so only the outer type counts.
    return ArrayList<Any?>() is DTO
}

/**
 * Cancels the shared scope if it is still active
 */
fun cancelCoroutine() {
    // Cancellation is permanent for the shared Job. Nothing launched on scope afterwards will run.
    if (scope.isActive) {
        scope.cancel(CancellationException("Cancelled coroutine on purpose", Throwable()))
    }
}

// Runs backgroundCall on the shared scope's context and hands the result back through the main dispatcher
suspend fun <DTO> doAsyncCall ( context: Context, backgroundCall: (() -> DTO) ) : DTO =
    withContext(scope.coroutineContext) {
        val result = backgroundCall.invoke()

        // The hop to Main only returns the value. No work runs there.
        withContext(Dispatchers.Main) { result }
    }

/**
 * In milliseconds.
 */
const val DEFAULT_DELAY_LOADING = 2000L
