/*
 * Waits, then sets the shared flag and runs the pair's first action on the main dispatcher.
 */
package com.zalrelio.network

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.fetchPredicateDelay(delay: Long?,
                                                         predicateInvoked: Ref.BooleanRef,
                                                         predicatePair: Pair<Any, Any>) {
    // A null delay falls back to 2000 ms.
    delay(delay ?: 2_000)
    // The actions run on the main dispatcher, not on this coroutine's own dispatcher.
    launch(Dispatchers.Main) {
        fetchPredicateTrue(predicateInvoked, predicatePair)
    }
}
