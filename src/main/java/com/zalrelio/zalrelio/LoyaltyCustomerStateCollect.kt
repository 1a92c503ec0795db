/*
 * Collects the Boolean flow into a LoyaltyCustomerStateCollector bound to the activity, suspending
 * until the flow completes or is cancelled.
 */
package com.zalrelio.zalrelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectLoyaltyCustomerState(flow: Flow<Boolean>, activity: MainActivity) =
    flow.collect(LoyaltyCustomerStateCollector(activity))
