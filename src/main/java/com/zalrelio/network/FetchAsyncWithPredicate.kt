/*
 * Fetches on the IO dispatcher while a timer may fire the pair's first callback; afterwards the
 * timer is cancelled and the second callback runs only if the first did.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun fetchAsyncWithPredicate(
    scope: CoroutineScope,
    predicatePair: Pair<() -> Unit, () -> Unit>?,
    delayMillis: Long?,
    fetcher: BaseFetcher<Any?, *>
): Result<*>? {
    // Flag shared by the first and second callback runners.
    val predicateInvoked = Ref.BooleanRef()
    val deferredPredicate = predicatePair?.let {
        scope.async(Dispatchers.Default) {
            launchPredicateAfterDelay(
                scope = this,
                delayMillis = delayMillis,
                predicateInvoked = predicateInvoked,
                predicatePair = it
            )
        }
    }

    val result = withContext(context = Dispatchers.IO) {
        fetchWithCaller(fetcher = fetcher)
    }

    predicatePair?.let {
        // Example: with delayMillis null (two seconds), a 500 ms fetch cancels the timer and
        // neither callback runs, while a 3 s fetch gets both callbacks.
        deferredPredicate?.cancel()
        scope.launch(Dispatchers.Main) {
            runSecondPredicate(
                predicateInvoked = predicateInvoked,
                predicatePair = it
            )
        }
    }

    return result
}
