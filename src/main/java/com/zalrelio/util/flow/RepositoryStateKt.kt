/*
 * Helpers for flows of RepositoryState: mapContent transforms the carried content while keeping
 * the state kind, RepositoryFlow creates a state flow that starts Uninitialized, and onContent
 * runs a side effect only for Content states.
 */
package com.zalrelio.util.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach

suspend fun <T, R> RepositoryState<T>.mapContent(mapper: suspend (T) -> R): RepositoryState<R> {
    return when (this) {
        is RepositoryState.Content -> RepositoryState.Content(mapper(this.content))
        is RepositoryState.Error -> RepositoryState.Error(content?.let { mapper(it) }, this.error)
        is RepositoryState.Loading -> RepositoryState.Loading(content?.let { mapper(it) })
        is RepositoryState.Uninitialized -> RepositoryState.Uninitialized()
    }
}

fun <T, R> Flow<RepositoryState<T>>.mapContent(mapper: suspend (T) -> R): Flow<RepositoryState<R>> =
    object : Flow<RepositoryState<R>> {
        override suspend fun collect(collector: FlowCollector<RepositoryState<R>>) {
            // Each upstream emission is mapped by the collector before being forwarded, so mapping
            // runs once per collection.
            this@mapContent.collect(
                RepositoryStateMapCollector(
                    collector,
                    mapper,
                ),
            )
        }
    }

fun <T> RepositoryFlow(): MutableStateFlow<RepositoryState<T>> =
    MutableStateFlow<RepositoryState<T>>(RepositoryState.Uninitialized())

fun <T> Flow<RepositoryState<T>>.onContent(function: suspend (T) -> Unit): Flow<RepositoryState<T>> =
    this.onEach {
        // Loading and Error states pass through without calling function, even when they carry
        // content.
        if (it is RepositoryState.Content) {
            function(it.content)
        }
    }
