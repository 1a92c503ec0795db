/*
 * Reorders a list so that each item's selected key follows the order of matching keys in another
 * list.
 */
package com.zalrelio.marketplace.recommendation.model

internal inline fun <T, S> List<T>.sortedLike(other: List<S>, crossinline selector: (T) -> S): List<T> {
    val ordering = other.withIndex()
        .associateBy({ it.value }, { it.index })
    // A key missing from other maps to null, which compareBy places first.
    return sortedWith(compareBy { ordering[selector(it)] })
}
