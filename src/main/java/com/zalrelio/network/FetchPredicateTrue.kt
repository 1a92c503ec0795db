/*
 * Marks the predicate as invoked and runs the pair's first action.
 */
package com.zalrelio.network

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.fetchPredicateTrue(predicateInvoked: Ref.BooleanRef, predicatePair: Pair<Any, Any>) {
    // The flag is set before the action runs, so it stays true even if the action throws.
    predicateInvoked.element = true
    (predicatePair.first as () -> Unit).invoke()
}
