/*
 * Stand-in for Couchbase Lite's Kotlin extensions (not served by the registry): the change flow of a live query.
 */
package com.couchbase.lite

import java.util.concurrent.Executor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

/** The query's results, then new results on every change of its database, while the flow is collected. */
fun Query.queryChangeFlow(executor: Executor? = null): Flow<QueryChange> = callbackFlow {
    val token = addChangeListener(executor ?: Executor { it.run() }) { trySend(it) }
    awaitClose { token.remove() }
}.buffer(kotlinx.coroutines.channels.Channel.UNLIMITED)
