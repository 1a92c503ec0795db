/*
 * Defines a consumable queue of one-shot events, plus a test helper that drains a StateFlow's
 * current source into a list. consume delivers events synchronously, while consumeAwait allows the
 * action to suspend. empty returns a source that delivers nothing.
 */
package com.elviren.selfscan.shared.ui.events

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects each event that consume hands over, in delivery order, into a new list. On the empty
 * source it returns an empty list.
 */
@MainThread
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
inline fun <T> StateFlow<EventSource<T>>.consumeAll(): List<T> = ArrayList<T>().also { list ->
    value.consume { list += it }
}

/**
 * A snapshot of the queued events; consuming an event removes it from the sink's queue.
 */
interface EventSource<T> {
    fun consume(action: (T) -> Unit)

    suspend fun consumeAwait(action: suspend (T) -> Unit)

    companion object {
        fun <T> empty(): EventSource<T> = object : EventSource<T> {
            override fun consume(action: (T) -> Unit) = Unit

            override suspend fun consumeAwait(action: suspend (T) -> Unit) = Unit
        }
    }
}
