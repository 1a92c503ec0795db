package com.elviren.selfscan.shared.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Same buffering and replay behavior as [EventSinkImpl]
 */
interface EventSink<T> {
    /**
     * A state flow of [EventSource]s that can be observed to consume things in an arbitrary location in your compose tree
     */
    fun source(): StateFlow<EventSource<T>>

    /**
     * Adds an event to the queue. All events that have the same type as this event will be discarded from the queue.
     */
    fun <V : T> push(event: V)

    fun clear()
}

/**
 * Consumes all events in the [eventFlow] source and invokes [onEvent] for each event.
 */
@Composable
fun <T> ConsumeEvents(
    eventFlow: StateFlow<EventSource<T>>,
    onEvent: suspend (T) -> Unit
) {
    // Collects only while the lifecycle is at least STARTED, so events pushed meanwhile stay
    // queued until then.
    val eventSource by eventFlow.collectAsStateWithLifecycle()

    // Keyed on the snapshot, so each new source cancels a running consumption and restarts it. An
    // onEvent cancelled midway never reaches removal, so its event stays queued.
    LaunchedEffect(eventSource) {
        // this is a suspending function that will consume all events by awaiting the [onEvent] callback
        // awaiting the callback is important so that the event is not consumed before the callback is finished.
        eventSource.consumeAwait(onEvent)
    }

}

/**
 * creates an eventbus-like [Lazy]<[EventSink]>
 */
fun <T> ViewModel.eventSink(): Lazy<EventSink<T>> = lazy {
    EventSinkImpl<T>()
}
