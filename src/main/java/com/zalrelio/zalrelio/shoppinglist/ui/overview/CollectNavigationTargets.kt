/*
 * Runs inside a coroutine scope and hands every navigation target the flow emits to a
 * NavigationTargetCollector bound to the fragment.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectNavigationTargets(
    flow: Flow<ShoppingListV2OverviewViewModel.NavigationTarget>,
    fragment: ShoppingListV2OverviewFragment
) {
    // Suspends until the flow completes or the scope is cancelled.
    return flow.collect(NavigationTargetCollector<ShoppingListV2OverviewViewModel.NavigationTarget>(this, fragment))
}
