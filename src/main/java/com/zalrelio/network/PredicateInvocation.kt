/*
 * Sets the flag first, so it stays set if the first callback throws.
 */
package com.zalrelio.network

import kotlin.jvm.internal.Ref

internal suspend fun invokePredicate(
    predicateInvoked: Ref.BooleanRef,
    predicatePair: Pair<() -> Unit, () -> Unit>
) {
    predicateInvoked.element = true
    predicatePair.first.invoke()
}
