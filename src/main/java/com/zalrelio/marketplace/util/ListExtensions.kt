package com.zalrelio.marketplace.util

/** Maps each element; an element whose mapping throws is left out. */
inline fun <T, R> List<T>.mapCatching(transform: (T) -> R): List<R> =
    mapNotNull { runCatching { transform(it) }.getOrNull() }

/** At most the first [count] elements; null stays null. */
fun <T> List<T>?.subListFirstItems(count: Int): List<T>? = this?.take(count)
