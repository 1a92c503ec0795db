/*
 * Maps each list emitted by the wrapped flow to its size, so collectors receive one count per
 * emission.
 */
package com.zalrelio.xtra.data.local.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogDatabaseStateFlow(private val flow: Flow<List<Any?>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect { channels ->
            collector.emit(channels.size)
        }
    }
}
