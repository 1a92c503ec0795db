/*
 * Waits, then runs the pair's first callback on the main dispatcher through invokePredicate, which
 * also records that it ran.
 */
package com.zalrelio.network

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun launchPredicateAfterDelay(
    scope: CoroutineScope,
    delayMillis: Long?,
    predicateInvoked: Ref.BooleanRef,
    predicatePair: Pair<() -> Unit, () -> Unit>
) {
    // Falls back to two seconds when no delay is given
    delay(delayMillis ?: 2_000L)
    // Cancelling the passed scope before this starts leaves the flag unset.
    scope.launch(Dispatchers.Main) {
        invokePredicate(predicateInvoked = predicateInvoked, predicatePair = predicatePair)
    }
}
