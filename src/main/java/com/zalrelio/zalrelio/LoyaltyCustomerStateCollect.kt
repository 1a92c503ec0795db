package com.zalrelio.zalrelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collection suspends until the flow completes; each value is handed to the emitter.
 */
suspend fun <T> CoroutineScope.collectLoyaltyCustomerState(flow: Flow<T>, activity: MainActivity) =
    flow.collect(LoyaltyCustomerStateEmitter(this, activity))
