package com.elviren.selfscan.shared.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands events of the SDK to the host app. Events published while nobody collects are dropped;
 * a slow collector gets up to 16 buffered events before publish suspends.
 */
open class EventPublisher<T> {
    private val _events = MutableSharedFlow<T>(extraBufferCapacity = 16)
    val events: SharedFlow<T> = _events.asSharedFlow()

    suspend fun publish(event: T) {
        _events.emit(event)
    }
}
