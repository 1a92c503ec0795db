/*
 * Forwards each upstream state to a downstream collector after mapping its content with the
 * suspending mapper.
 */
package com.zalrelio.util.flow

import kotlinx.coroutines.flow.FlowCollector

class RepositoryStateMapCollector<T, R>(
    private val collector: FlowCollector<RepositoryState<R>>,
    private val mapper: suspend (T) -> R,
) : FlowCollector<RepositoryState<T>> {
    override suspend fun emit(value: RepositoryState<T>) {
        collector.emit(value.mapContent(mapper))
    }
}
