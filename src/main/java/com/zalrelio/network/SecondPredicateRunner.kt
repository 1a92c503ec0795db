/*
 * Runs the pair's second callback only when the flag shows the first one ran.
 */
package com.zalrelio.network

import kotlin.jvm.internal.Ref

internal fun runSecondPredicate(
    predicateInvoked: Ref.BooleanRef,
    predicatePair: Pair<() -> Unit, () -> Unit>
) {
    if (predicateInvoked.element) {
        predicatePair.second.invoke()
    }
}
