/*
 * Runs the pair's second action, but only after fetchPredicateTrue has set the shared flag.
 */
package com.zalrelio.network

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.fetchPredicateCallback(predicateInvoked: Ref.BooleanRef, predicatePair: Pair<Any, Any>) {
    if (predicateInvoked.element) {
        (predicatePair.second as () -> Unit).invoke()
    }
}
