/*
 * Collects store info while the owner's lifecycle is at least minActiveState, stopping below it
 * and restarting on return, and updates the bottom navigation menu for each emission.
 */
package com.zalrelio.zalrelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.store.domain.StoreInfo
import kotlinx.coroutines.flow.Flow

internal suspend fun MainActivity.collectStoreInfoEffects(owner: LifecycleOwner,
                                                          minActiveState: Lifecycle.State,
                                                          flow: Flow<StoreInfo>) =
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect {
                // Each emission sets both flags: shouldRefreshCurrentScreen becomes
                // shouldFetchInitialData, and countryUpdated becomes scrollToTop.
                bottomNavigationHandler.updateMenu(
                        shouldFetchInitialData = it.shouldRefreshCurrentScreen,
                        scrollToTop = it.countryUpdated)
            }
        }
