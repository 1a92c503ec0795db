/*
 * Runs a block with two or three values only when none of them is null, and otherwise returns null
 * without calling it.
 */
package com.zalrelio.util

inline fun <T1 : Any, T2 : Any, R : Any> let(
    t1: T1?,
    t2: T2?,
    block: (T1, T2) -> R?
) = if (t1 != null && t2 != null) block(t1, t2) else null

inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> let(
    t1: T1?,
    t2: T2?,
    t3: T3?,
    block: (T1, T2, T3) -> R?
) = if (t1 != null && t2 != null && t3 != null) block(t1, t2, t3) else null
