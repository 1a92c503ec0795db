package com.zalrelio.common.sync.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide stream of sync events: whoever collects [events] is told each event posted while it collects.
 */
object SyncEventBus {
    private val _events = MutableSharedFlow<SyncEvent>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<SyncEvent> = _events.asSharedFlow()

    fun post(event: SyncEvent) {
        _events.tryEmit(event)
    }
}
