/*
 * Collects the customer-card navigation flow with collectLatest, passing each direction to a
 * handler for this fragment; a newer emission cancels a still-running one.
 */
package com.zalrelio.privatra.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CollectNavigationFlowCollector(private val fragment: PrivatraHolderFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.customerCardNavController.navigationFlow.collectLatest(CollectNavigationFlowDirectionsHandler(fragment))
    }
}
