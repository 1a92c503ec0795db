/*
 * Keeps a locked queue of pending events, with at most one event per runtime class, and publishes
 * a new snapshot of the queue through a StateFlow after each push. A snapshot copies the queue
 * when it is created. Consuming from a snapshot removes the event from the copy and polls the live
 * queue.
 */
package com.elviren.selfscan.shared.ui.events

import java.util.LinkedList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * An event sink that queues up events until they have been consumed by a handler. While the queue
 * does have an unlimited capacity, old events get discarded by [push].
 **/
class EventSinkImpl<T>(
    private val onEventsUpdated: (EventSource<T>) -> Unit = {},
) : EventSink<T> {
    private val queue: LinkedList<T> = LinkedList()
    private val source = MutableStateFlow<EventSource<T>>(EventSource.empty())

    private val readOnlySource: StateFlow<EventSource<T>> = source.asStateFlow()

    private val onEventConsumed: () -> Unit = {
        synchronized(queue) {
            // Takes the head of the live queue once per consumed event; on an empty queue poll
            // returns null and nothing changes.
            queue.poll()
        }
    }

    private fun <V : T> discardEventsOfType(clazz: Class<V>) {
        queue.removeAll { requireNotNull(it).javaClass == clazz }
    }

    private fun dispatchEventState() {
        val eventState = EventUpdateSource()

        // Atomically replaces the current state value
        do {
            // Retries until the swap succeeds against the value just read. If the new snapshot
            // equals the current one, MutableStateFlow keeps the old value and does not notify
            // collectors again.
            val oldValue = source.value
        } while (!source.compareAndSet(oldValue, eventState))

        onEventsUpdated(eventState)
    }

    /* ************
     * EventSink
     ************* */
    override fun clear() {
        synchronized(queue) {
            queue.clear()
        }
        val eventsCleared = source.consumeAll()
        Timber.i("Eventsink cleared with ${eventsCleared.size} events")
    }

    override fun <V : T> push(event: V) {
        synchronized(queue) {
            // Example: with queue [A1, B1], pushing A2 removes A1 and appends A2, giving [B1, A2],
            // and a snapshot of those two events is published.
            discardEventsOfType(requireNotNull(event).javaClass)
            queue.offer(event)
            dispatchEventState()
        }
    }

    override fun source(): StateFlow<EventSource<T>> = readOnlySource

    private inner class EventUpdateSource : EventSource<T> {
        override fun consume(action: (T) -> Unit) {
            while (iterator.hasNext()) {
                action(iterator.next())
                iterator.remove()
                onEventConsumed()
            }
        }

        override suspend fun consumeAwait(action: suspend (T) -> Unit) {
            while (iterator.hasNext()) {
                action(iterator.next())
                iterator.remove()
                onEventConsumed()
            }
        }

        // Captured event state
        private val events = LinkedList(queue)
        /**
         * consume and consumeAwait share this one iterator, so events already removed are not
         * delivered again by a later call on the same snapshot.
         */
        private val iterator = events.iterator()

        override fun equals(other: Any?): Boolean =
            if (other !is EventSinkImpl<*>.EventUpdateSource) {
                false
            } else {
                events == other.events
            }

        override fun hashCode(): Int {
            var result = events.hashCode()
            result = 31 * result + onEventConsumed.hashCode()
            return result
        }

        override fun toString() =
            buildString {
                append("{")
                for (value in events) {
                    append(value)
                    append('\n')
                }
                append("}")
            }
    }
}
