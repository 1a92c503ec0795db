/*
 * Forwards each store-info value to the bottom-navigation menu while the owner is at least in the
 * given state.
 */
package com.zalrelio.zalrelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.store.domain.StoreInfo
import kotlinx.coroutines.flow.Flow

suspend fun observeStoreInfo(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<StoreInfo>,
    activity: MainActivity
) {
    owner.repeatOnLifecycle(state) {
        flow.collect {
            // Both flags are passed unchanged, and updateMenu decides what to refresh.
            activity.bottomNavigationHandler.updateMenu(
                it.shouldRefreshCurrentScreen,
                it.countryUpdated
            )
        }
    }
}
