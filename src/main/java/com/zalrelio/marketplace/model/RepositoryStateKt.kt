/*
 * Helpers for state flows. RepositoryFlow starts in Uninitialized, and onContent runs a callback
 * only on Content emissions while still passing every state downstream.
 */
@file:JvmName("RepositoryStateKt")

package com.zalrelio.marketplace.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach

fun <T> RepositoryFlow(): MutableStateFlow<RepositoryState<T>> = MutableStateFlow(RepositoryState.Uninitialized())

fun <T> Flow<RepositoryState<T>>.onContent(
    function: suspend (value: T) -> Unit
): Flow<RepositoryState<T>> = onEach {
    if (it is RepositoryState.Content) {
        function(it.content)
    }
}
