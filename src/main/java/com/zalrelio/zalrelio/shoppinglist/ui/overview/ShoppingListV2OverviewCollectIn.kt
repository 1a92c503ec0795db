/*
 * Collects navigation targets only while the owner's lifecycle is at or above the given state.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun ShoppingListV2OverviewFragment.collectNavigationTargets(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<ShoppingListV2OverviewViewModel.NavigationTarget>,
) {
	// repeatOnLifecycle restarts collection each time that state is reached again, building a new
	// collector bound to that run's scope.
	owner.repeatOnLifecycle(minActiveState) { flow.collect(ShoppingListV2OverviewNavigationCollector(this@collectNavigationTargets, this)) }
}
