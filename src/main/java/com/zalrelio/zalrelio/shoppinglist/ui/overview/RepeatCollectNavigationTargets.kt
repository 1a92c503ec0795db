/*
 * Collects navigation targets only while this owner's lifecycle is at least minActiveState.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleOwner.repeatCollectNavigationTargets(
    minActiveState: Lifecycle.State,
    flow: Flow<ShoppingListV2OverviewViewModel.NavigationTarget>,
    fragment: ShoppingListV2OverviewFragment
) {
    // Collection is cancelled when the state drops below minActiveState, and restarted when it
    // rises again.
    return repeatOnLifecycle(minActiveState) {
        collectNavigationTargets(flow, fragment)
    }
}
