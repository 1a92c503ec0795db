/*
 * Collects the flow into an OpenedFromNavComponentTabEmitter bound to this scope and activity,
 * suspending until collection ends.
 */
package com.zalrelio.zalrelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> CoroutineScope.collectOpenedFromNavComponentTab(flow: Flow<T>, activity: MainActivity) =
    flow.collect(OpenedFromNavComponentTabEmitter(this, activity))
